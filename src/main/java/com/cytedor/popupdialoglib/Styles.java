package com.cytedor.popupdialoglib;

/**
 * The looks of a PopupDialog: a success or an alert message with a dismiss button, or a spinner.
 */
public enum Styles {
    SUCCESS, ALERT, PROGRESS
}
