/*
 * Reports a text field's state to the checkout view model after every edit. It marks the input as
 * edited, and flags it complete only when the text length equals the given maximum length. The
 * before-change and on-change callbacks are empty, so all the work happens in afterTextChanged.
 */
package com.payu.ui.view.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.payu.ui.viewmodel.CheckoutViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmountTextWatcher implements TextWatcher {

    public final CheckoutHolder holder;
    public final Integer maxLength;

    public AmountTextWatcher(CheckoutHolder checkoutHolder, Integer maxLength) {
        this.holder = checkoutHolder;
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        CheckoutViewModel checkoutViewModel = this.holder.activity.viewModel;
        boolean complete = false;
        // Until the activity has a view model, edits are ignored and neither flag changes.
        if (checkoutViewModel != null) {
            String text = editable.toString();
            checkoutViewModel.isInputEdited.setValue(Boolean.TRUE);
            // This is an exact match, not a minimum: with maxLength 6, "12345" gives false and
            // "123456" gives true. maxLength must be non-null for the unboxing here.
            if (text.length() == this.maxLength.intValue()) {
                complete = true;
            }
            if (complete) {
                checkoutViewModel.isInputComplete.setValue(Boolean.TRUE);
            } else {
                checkoutViewModel.isInputComplete.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
