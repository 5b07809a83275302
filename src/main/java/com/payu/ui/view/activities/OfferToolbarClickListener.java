/*
 * Expands a Material bottom sheet when its toolbar is tapped, without needing a reference to the
 * sheet itself.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A tap on the offers sheet's toolbar expands the sheet to its full height.
 */
public final class OfferToolbarClickListener implements View.OnClickListener {

    public final RelativeLayout toolbar;

    public OfferToolbarClickListener(RelativeLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        View sheet = toolbar;
        // Walks up the parents from the toolbar to the container with id design_bottom_sheet and
        // expands that. If no ancestor has that id, the tap does nothing.
        while (sheet.getParent() instanceof View) {
            sheet = (View) sheet.getParent();
            if (sheet.getId() == com.google.android.material.R.id.design_bottom_sheet) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
        }
    }
}
