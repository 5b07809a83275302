package com.payu.ui.view.activities;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.payu.ui.viewmodel.CheckoutViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Marks the input as edited on every change, and as complete only when its length equals maxLength
 * exactly. Only afterTextChanged does any work.
 */
public final class AmountTextWatcher implements TextWatcher {

    public final CheckoutHolder holder;
    public final Integer maxLength;

    public AmountTextWatcher(CheckoutHolder checkoutHolder, Integer num) {
        this.holder = checkoutHolder;
        this.maxLength = num;
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        CheckoutViewModel checkoutViewModel = this.holder.activity.viewModel;
        boolean z = false;
        if (checkoutViewModel != null) {
            String obj = editable.toString();
            int intValue = this.maxLength.intValue();
            MutableLiveData<Boolean> mutableLiveData = checkoutViewModel.isInputEdited;
            Boolean bool = Boolean.TRUE;
            mutableLiveData.setValue(bool);
            // For example, with maxLength 6, "12345" and "1234567" give false, and "123456" gives
            // true.
            if (obj.length() == intValue) {
                z = true;
            }
            if (z) {
                checkoutViewModel.isInputComplete.setValue(bool);
            } else {
                checkoutViewModel.isInputComplete.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
