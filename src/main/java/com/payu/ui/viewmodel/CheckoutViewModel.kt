package com.payu.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentRequest
import com.payu.ui.model.models.PaymentOptionsData
import com.payu.ui.view.fragments.EditCardFragment
import com.payu.ui.view.fragments.PaymentOptionsFragment

/**
 * The checkout's state, read from the api layer's payment parameters and options, and the user's
 * choices. Sheets open by layout id; once a sheet's view exists, onSheetShown emits what it needs.
 */
class CheckoutViewModel : ViewModel() {

    private val apiLayer = SdkUiInitializer.apiLayer
    private val params = apiLayer?.payUPaymentParams

    @JvmField val isInputEdited = MutableLiveData<Boolean>()
    @JvmField val isInputComplete = MutableLiveData<Boolean>()
    @JvmField val showDialogEvent = MutableLiveData<Boolean>()
    @JvmField var selectedPaymentOption: PaymentOption? = null

    val amount: String? = params?.amount
    val convenienceFee: String? = params?.convenienceFee
    val gst: String? = params?.gst
    val gstRate: String? = params?.gstRate
    val quickOptions: ArrayList<PaymentMode>? = apiLayer?.quickOptions
    val savedCards: ArrayList<PaymentMode>? = apiLayer?.savedCards
    val offers = apiLayer?.offers

    /** True hides the loader. */
    val loaderVisibility = MutableLiveData(true)
    val payButtonState = MutableLiveData(false)
    val sectionVisibility = MutableLiveData(true)
    val fragmentRequest = MutableLiveData(FragmentRequest(PaymentOptionsFragment(), false, "PaymentOptions"))
    val checkoutState = MutableLiveData(true)
    /** Layout id of the bottom sheet to open. */
    val bottomSheet = MutableLiveData<Int>()
    val actionButtons = MutableLiveData<Boolean>()
    val offersShown = MutableLiveData<Boolean>()
    val sodexoCard = MutableLiveData<SodexoCardOption?>()
    val hideKeyboard = MutableLiveData<Boolean>()
    val paymentOptions = MutableLiveData<PaymentOptionsData>().apply {
        quickOptions?.let { value = PaymentOptionsData(it) }
    }
    val secondaryState = MutableLiveData(!savedCards.isNullOrEmpty())
    val values = MutableLiveData(savedCards)
    val summary = MutableLiveData(params?.payUSIParams)

    fun navigate(fragment: Fragment, tag: String?) {
        fragmentRequest.value = FragmentRequest(fragment, true, tag)
    }

    /** A food card opens its sheet; any selection enables paying. */
    fun selectPaymentOption(option: PaymentOption?) {
        selectedPaymentOption = option
        payButtonState.value = true
        if (option is SodexoCardOption) {
            bottomSheet.value = R.layout.payu_food_card_sheet
        }
    }

    fun openSavedCard(mode: PaymentMode) {
        selectedPaymentOption = mode.option
        navigate(EditCardFragment(), "EditCard")
    }

    fun showOffers() {
        bottomSheet.value = R.layout.payu_offers_sheet
    }

    /** Asks for confirmation before paying with the option. */
    fun pay(option: PaymentOption?) {
        selectedPaymentOption = option
        hideKeyboard.value = true
        bottomSheet.value = R.layout.payu_confirm_sheet
    }

    fun onSheetShown(layoutId: Int) {
        when (layoutId) {
            R.layout.payu_confirm_sheet -> actionButtons.value = true
            R.layout.payu_offers_sheet -> offersShown.value = true
            R.layout.payu_food_card_sheet -> sodexoCard.value = selectedPaymentOption as? SodexoCardOption
        }
    }

    /** Hands the selected payment to the api layer. */
    fun confirmPayment() {
        apiLayer?.makePayment(selectedPaymentOption)
    }
}
