package com.cytedor.fancydialog;

/**
 * How a fancy alert dialog appears.
 */
public enum Animation {
    POP
}
