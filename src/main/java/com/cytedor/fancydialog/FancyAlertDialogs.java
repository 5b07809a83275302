/*
 * Builds and shows an alert whose views are all made in code rather than inflated from a layout: a
 * white vertical column with an optional icon header, a title, a message and a right-aligned row
 * of two buttons. The Builder setters only record values and return the builder so calls chain.
 * build reads every value once, so setter calls made after build do not change the dialog already
 * on screen.
 */
package com.cytedor.fancydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert with a coloured header holding an icon, a title, a message and two buttons. Each button
 * calls its listener and closes the dialog.
 */
public class FancyAlertDialogs {

    /**
     * Colour fields left unset stay 0, which as an ARGB int is fully transparent. Text fields left
     * unset stay null, which a TextView shows as empty text.
     */
    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private String title;
        private String message;
        private String negativeBtnText;
        private int negativeBtnBackground;
        private String positiveBtnText;
        private int positiveBtnBackground;
        private Animation animation;
        /**
         * Defaults to true, so the back key cancels the dialog unless isCancellable(false) is
         * called.
         */
        private boolean cancellable = true;
        private Drawable icon;
        /**
         * The header is drawn only when this is Icon.Visible and an icon was given; since Icon has
         * no other constant, leaving it null hides the header.
         */
        private Icon iconVisibility;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeBtnText = text;
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            negativeBtnBackground = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveBtnText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            positiveBtnBackground = color;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * A setter despite its name; it returns the builder like the others.
         */
        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(Drawable icon, Icon visibility) {
            this.icon = icon;
            this.iconVisibility = visibility;
            return this;
        }

        /**
         * Optional; with no listener the positive button only dismisses the dialog.
         */
        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        /**
         * Optional; with no listener the negative button only dismisses the dialog.
         */
        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public Dialog build() {
            Dialog dialog = new Dialog(context);
            // 16dp in pixels, truncated by the cast: density 2.0 gives 32px, and density 1.5 gives
            // 24px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (icon != null && iconVisibility == Icon.Visible) {
                ImageView header = new ImageView(context);
                header.setImageDrawable(icon);
                // backgroundColor colours only this header, so without a visible icon it is not
                // used at all.
                header.setBackgroundColor(backgroundColor);
                header.setPadding(pad, pad, pad, pad);
                root.addView(header);
            }
            // Title at 20sp and message at 16sp, so the title reads as the larger line.
            root.addView(text(title, 20, pad));
            root.addView(text(message, 16, pad));
            LinearLayout buttons = new LinearLayout(context);
            // Gravity.END packs the buttons toward the end edge, which is the right side in
            // left-to-right layouts.
            buttons.setGravity(Gravity.END);
            // Negative is added before positive, so the positive button sits at the far end of the
            // row.
            buttons.addView(button(dialog, negativeBtnText, negativeBtnBackground, negativeListener));
            buttons.addView(button(dialog, positiveBtnText, positiveBtnBackground, positiveListener));
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancellable);
            // POP is the only animation checked; getWindow can return null, hence the guard.
            if (animation == Animation.POP && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            // The dialog is already showing when it is returned, so the caller can only dismiss it
            // or query it.
            dialog.show();
            return dialog;
        }

        private TextView text(String value, int sp, int pad) {
            TextView view = new TextView(context);
            view.setText(value);
            // setTextSize with one argument uses sp units.
            view.setTextSize(sp);
            view.setTextColor(Color.BLACK);
            // Vertical padding is half the horizontal: with pad 32 that is 16px above and below.
            view.setPadding(pad, pad / 2, pad, pad / 2);
            return view;
        }

        private Button button(Dialog dialog, String label, int color, FancyAlertDialogListener listener) {
            Button button = new Button(context);
            button.setText(label);
            button.setBackgroundColor(color);
            // The listener runs before dismiss, so it still sees the dialog open. If the listener
            // throws, dismiss is not reached.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnClick();
                }
                dialog.dismiss();
            });
            return button;
        }
    }
}
