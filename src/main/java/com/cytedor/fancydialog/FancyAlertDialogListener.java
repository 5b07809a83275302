package com.cytedor.fancydialog;

/**
 * Told when a fancy alert dialog's button is pressed.
 */
public interface FancyAlertDialogListener {
    void OnClick();
}
