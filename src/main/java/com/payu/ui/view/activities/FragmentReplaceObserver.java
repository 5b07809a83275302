/*
 * Swaps the fragment shown in the activity's fragment_container for the one carried by each
 * emitted FragmentRequest.
 */
package com.payu.ui.view.activities;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.models.FragmentRequest;

public final class FragmentReplaceObserver<T> implements Observer<FragmentRequest> {

    public final CheckoutActivity activity;

    public FragmentReplaceObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(FragmentRequest fragmentRequest) {
        FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
        // The tag is used in two ways. With the back stack, it names the back stack entry and the
        // fragment itself gets no tag. Without the back stack, it tags the fragment so it can be
        // found by tag later. Commits run asynchronously, so the new fragment is not in place when
        // this returns.
        if (fragmentRequest.addToBackStack) {
            beginTransaction.replace(R.id.fragment_container, fragmentRequest.fragment).addToBackStack(fragmentRequest.tag).commit();
        } else {
            beginTransaction.replace(R.id.fragment_container, fragmentRequest.fragment, fragmentRequest.tag).commit();
        }
    }
}
