/*
 * Attaches the confirm and cancel click handlers to the activity's current sheet view when the
 * observed LiveData emits true. The cancel button gets a NoClickListener and the confirm text gets
 * a YesClickListener, both bound to the same activity. The sheet view must already be inflated and
 * stored on the activity before true is emitted.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.R;

public final class ActionButtonsObserver<T> implements Observer<Boolean> {

    public final CheckoutActivity activity;

    public ActionButtonsObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // A false value changes nothing, and listeners bound by an earlier true stay attached.
        if (bool) {
            CheckoutActivity checkoutActivity = this.activity;
            View view = checkoutActivity.sheetView;
            if (view != null) {
                Button button = view.findViewById(R.id.btnNo);
                if (button != null) {
                    button.setOnClickListener(new NoClickListener(checkoutActivity));
                }
            }
            TextView textView = view != null ? view.findViewById(R.id.tvYes) : null;
            if (textView != null) {
                textView.setOnClickListener(new YesClickListener(checkoutActivity));
            }
        }
    }
}
