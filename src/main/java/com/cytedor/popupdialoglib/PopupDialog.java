/*
 * Shows a small dialog inflated from popup_dialog. The setters store heading, description, style
 * and cancelability and return the same object, and showDialog builds and shows a new Dialog from
 * them. The dialog is kept so dismissDialog can close it later, which a PROGRESS dialog needs
 * because it has no button.
 */
package com.cytedor.popupdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cytedor.R;
import com.cytedor.config.AppConfig;
import com.cytedor.popupdialoglib.listener.OnDialogButtonClickListener;

/**
 * A small message dialog (layout popup_dialog): a heading coloured by its style, a description
 * and a dismiss button that calls the listener; the PROGRESS style shows a spinner instead of
 * the button.
 */
public class PopupDialog {

    private final Context context;
    /**
     * With no setStyle call the heading is coloured with AppConfig.SUCCESS.
     */
    private Styles style = Styles.SUCCESS;
    private String heading;
    private String description;
    private boolean cancelable = true;
    /**
     * Holds only the most recent dialog from showDialog, and is null before the first call.
     */
    private Dialog dialog;

    private PopupDialog(Context context) {
        this.context = context;
    }

    /** A new dialog for the context; nothing is shown until showDialog. */
    public static PopupDialog getInstance(Context context) {
        return new PopupDialog(context);
    }

    public PopupDialog setStyle(Styles style) {
        this.style = style;
        return this;
    }

    public PopupDialog setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public PopupDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public PopupDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void showDialog(final OnDialogButtonClickListener listener) {
        // Each call builds a fresh Dialog and overwrites the field, so after two calls
        // dismissDialog can reach only the second.
        dialog = new Dialog(context);
        // The Android framework requires the title feature to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_dialog);
        dialog.setCancelable(cancelable);
        TextView headingView = dialog.findViewById(R.id.popup_heading);
        TextView descriptionView = dialog.findViewById(R.id.popup_description);
        headingView.setText(heading);
        // Only null hides the view; an empty string keeps the view shown with no text.
        headingView.setVisibility(heading == null ? View.GONE : View.VISIBLE);
        descriptionView.setText(description);
        descriptionView.setVisibility(description == null ? View.GONE : View.VISIBLE);
        View dismiss = dialog.findViewById(R.id.popup_dismiss);
        // PROGRESS attaches no click handler and hides the button, so the dialog closes only
        // through dismissDialog, or the back key when cancelable. The listener goes unused here
        // and may be null.
        if (style == Styles.PROGRESS) {
            dialog.findViewById(R.id.popup_progress).setVisibility(View.VISIBLE);
            dismiss.setVisibility(View.GONE);
        } else {
            // ALERT and any other style besides SUCCESS use AppConfig.FAILED. parseColor throws on
            // a string it cannot parse.
            headingView.setTextColor(Color.parseColor(style == Styles.SUCCESS ? AppConfig.SUCCESS : AppConfig.FAILED));
            // For styles other than PROGRESS the listener must be non-null, because the click
            // calls it directly.
            dismiss.setOnClickListener(v -> listener.onDismissClicked(dialog));
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
