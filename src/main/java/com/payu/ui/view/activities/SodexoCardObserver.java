/*
 * Populates the activity's sheet view for an emitted food card option, then wires the sheet's pay
 * button and backdrop. It writes the bank name, a fixed label, the grouped card number and the
 * balance into the sheet's text views, and asks the SDK's API layer to fetch the option's icon. It
 * stores the sheet's pay button, card sheet layout and transparent view back on the activity, so
 * other code acts on this sheet. Null emissions do nothing, and selectedSodexoCard is cleared at
 * the end of every non-null emission.
 */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class SodexoCardObserver<T> implements Observer<SodexoCardOption> {

    public final CheckoutActivity activity;

    public SodexoCardObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void onChanged(SodexoCardOption option) {
        if (option != null) {
            CheckoutActivity checkoutActivity = this.activity;
            View sheetView = checkoutActivity.sheetView;
            if (sheetView != null) {
                TextView bankNameView = sheetView.findViewById(R.id.tvBankName);
                if (bankNameView != null) {
                    CheckoutViewModel checkoutViewModel = checkoutActivity.viewModel;
                    PaymentOption paymentOption;
                    String bankName;
                    // The bank name comes from the view model's selected payment option, not from
                    // the emitted card. With no view model or no selection, the text is set to
                    // null and shows empty.
                    if (checkoutViewModel != null && (paymentOption = checkoutViewModel.selectedPaymentOption) != null) {
                        bankName = paymentOption.getBankName();
                    } else {
                        bankName = null;
                    }
                    bankNameView.setText(bankName);
                }
            }
            if (sheetView != null) {
                TextView paymentOptionView = sheetView.findViewById(R.id.tvPaymentOption);
                if (paymentOptionView != null) {
                    // The label is the same fixed text whatever the option holds.
                    paymentOptionView.setText("FOOD CARD");
                }
            }
            if (sheetView != null) {
                TextView detailView = sheetView.findViewById(R.id.tvPaymentOptionDetail);
                if (detailView != null) {
                    String cardNumber = option.getCardNumber();
                    CardBinInfo cardBinInfo = option.getCardBinInfo();
                    CardScheme cardScheme;
                    // Without bin info or a card scheme, the number is shown exactly as stored,
                    // with no grouping.
                    if (cardBinInfo != null) {
                        cardScheme = cardBinInfo.getCardScheme();
                    } else {
                        cardScheme = null;
                    }
                    // Groups the card number into blocks depending on the card scheme
                    if (cardScheme != null) {
                        switch (cardScheme) {
                            // AMEX uses 4-6-5 grouping: "378282246310005" becomes "3782 822463
                            // 10005". The number needs at least 10 characters for these
                            // substrings.
                            case AMEX:
                                cardNumber = new StringBuilder()
                                        .append(cardNumber != null ? cardNumber.substring(0, 4) : null).append(' ')
                                        .append(cardNumber != null ? cardNumber.substring(4, 10) : null).append(' ')
                                        .append(cardNumber != null ? cardNumber.substring(10) : null).toString();
                                break;
                            default:
                                if (cardNumber != null) {
                                    // The regex matches each run of four characters that is not at
                                    // the end and appends a space. So "1234567812345678" becomes
                                    // "1234 5678 1234 5678", and a 15-character number ends with a
                                    // three-character block.
                                    cardNumber = cardNumber.replaceAll("....(?!$)", "$0 ");
                                    break;
                                }
                                cardNumber = null;
                                break;
                        }
                    }
                    detailView.setText(cardNumber);
                }
            }
            if (sheetView != null) {
                TextView amountView = sheetView.findViewById(R.id.tvAmount);
                if (amountView != null) {
                    // The balance string is shown as the option supplies it, with no formatting
                    // here.
                    amountView.setText(option.getBalance());
                }
            }
            // The icon arrives later through PaymentOptionIconListener. If the API layer is null,
            // no icon is requested and the icon view is left unchanged.
            ImageParam imageParam = new ImageParam(option, true, R.drawable.payu_credit_debit_cards);
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            if (apiLayer != null) {
                apiLayer.getImageForPaymentOption(imageParam, new PaymentOptionIconListener(sheetView));
            }
            // These fields are overwritten on each emission, so payButton and savedCardBottomSheet
            // refer to the latest sheet, or are null when there is no sheet view.
            checkoutActivity.payButton = sheetView != null ? sheetView.findViewById(R.id.btnPay) : null;
            checkoutActivity.savedCardBottomSheet = sheetView != null
                    ? sheetView.findViewById(R.id.rlSavedCardBottomSheet) : null;
            View payButton = checkoutActivity.payButton;
            if (payButton != null) {
                // The pay handler captures this option, so each emission installs a handler for
                // its own card.
                payButton.setOnClickListener(new SodexoPayClickListener(checkoutActivity, option));
            }
            View transparentView;
            if (sheetView != null) {
                transparentView = sheetView.findViewById(R.id.transparentView);
            } else {
                transparentView = null;
            }
            checkoutActivity.transparentView = transparentView;
            if (transparentView != null) {
                // Backdrop taps go to the activity itself, which acts as the click listener.
                transparentView.setOnClickListener(checkoutActivity);
            }
            // The activity's selected card is reset only after the sheet is wired. The option
            // stays reachable through the pay handler.
            checkoutActivity.selectedSodexoCard = null;
        }
    }
}
