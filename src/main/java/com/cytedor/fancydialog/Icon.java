package com.cytedor.fancydialog;

/**
 * Whether a fancy alert dialog shows its icon.
 */
public enum Icon {
    Visible
}
