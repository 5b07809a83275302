/*
 * Fills the offers bottom sheet once the observed flag turns true. It binds the close-icon and
 * toolbar clicks on the activity's sheet view. It then places a BankOffersFragment, built from the
 * activity's offerDetails list, into the sheet's offers container through the bottom sheet
 * fragment's child fragment manager. It depends on BottomSheetObserver having stored
 * bottomSheetFragment first: with no stored fragment, the listeners are still bound but no offers
 * list is inserted.
 */
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.payu.base.models.PayUOfferDetails;
import com.payu.ui.R;
import com.payu.ui.view.fragments.BankOffersFragment;

import java.util.ArrayList;

public final class OffersObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public OffersObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        if (bool) {
            CheckoutActivity checkoutActivity = this.activity;
            View view = checkoutActivity.sheetView;
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.ivCloseIcon);
                if (imageView != null) {
                    imageView.setOnClickListener(new OfferCloseClickListener(checkoutActivity));
                }
            }
            // The toolbar listener receives the toolbar layout itself rather than the activity.
            RelativeLayout relativeLayout = view != null ? view.findViewById(R.id.rlOfferToolbar) : null;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new OfferToolbarClickListener(relativeLayout));
            }
            Fragment fragment = checkoutActivity.bottomSheetFragment;
            FragmentManager childFragmentManager = fragment != null ? fragment.getChildFragmentManager() : null;
            if (childFragmentManager != null) {
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                if (beginTransaction != null) {
                    // offerDetails is read at emission time, so the activity must fill it before
                    // setting the flag.
                    ArrayList<PayUOfferDetails> offerDetails = checkoutActivity.offerDetails;
                    Fragment offersFragment = new BankOffersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("offersList", offerDetails);
                    offersFragment.setArguments(bundle);
                    // Replacing under the "BankFragment" tag means a repeat emission swaps in a
                    // fresh offers fragment instead of adding a second one. The transaction is not
                    // added to the back stack.
                    FragmentTransaction replace = beginTransaction.replace(R.id.offersContainer, offersFragment, "BankFragment");
                    if (replace != null) {
                        replace.commit();
                    }
                }
            }
        }
    }
}
