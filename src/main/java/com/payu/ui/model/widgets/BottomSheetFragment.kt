package com.payu.ui.model.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.ui.view.activities.CheckoutActivity

/**
 * A bottom sheet showing the layout given under "layoutId". Its view becomes the activity's
 * sheetView, then the view model fills it.
 */
class BottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layoutId"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as CheckoutActivity
        activity.sheetView = view
        activity.viewModel?.onSheetShown(requireArguments().getInt("layoutId"))
    }
}
