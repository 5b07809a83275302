package com.cytedor.popupdialoglib.listener;

import android.app.Dialog;

/**
 * Told when a PopupDialog's dismiss button is pressed. The default closes the dialog, so
 * overriding callers call super first.
 */
public class OnDialogButtonClickListener {

    public void onDismissClicked(Dialog dialog) {
        dialog.dismiss();
    }
}
