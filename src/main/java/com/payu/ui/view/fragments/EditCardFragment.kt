/*
 * Supplies a CVV field for the selected saved card. Its text watcher gets the CVV length, and the
 * view model's input-complete flag decides the pay button's state while the field is shown. The
 * observers are tied to the view's lifecycle, so they stop when the view is destroyed.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.payu.base.models.CardScheme
import com.payu.ui.R
import com.payu.ui.view.activities.AmountTextWatcher
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.activities.CheckoutHolder

/**
 * Takes the CVV of the selected saved card: 4 digits for AMEX, else 3.
 */
class EditCardFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inputField: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as CheckoutActivity
        // The scheme is null when the view model, the selection or the BIN info is absent, and
        // that case gets the 3-digit length.
        val scheme = activity.viewModel?.selectedPaymentOption?.cardBinInfo?.cardScheme
        inputField = EditText(activity)
        inputField.setHint(R.string.payu_cvv)
        // The number class with password variation gives a numeric keypad and masks the typed
        // digits.
        inputField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        inputField.addTextChangedListener(AmountTextWatcher(CheckoutHolder(activity), if (scheme == CardScheme.AMEX) 4 else 3))
        activity.viewModel?.hideKeyboard?.observe(viewLifecycleOwner, HideKeyboardObserver<Boolean>(this))
        // Pay follows the CVV while this card is edited: an empty CVV starts incomplete.
        activity.viewModel?.isInputComplete?.value = false
        // LiveData delivers the false set just above once the view starts. After that, every
        // change is copied to payButtonState.
        activity.viewModel?.isInputComplete?.observe(viewLifecycleOwner) { activity.viewModel?.payButtonState?.value = it }
        return inputField
    }
}
