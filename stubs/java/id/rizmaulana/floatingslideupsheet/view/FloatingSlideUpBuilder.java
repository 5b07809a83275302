/*
 * Stand-in for a slide-up menu sheet library that no registry here serves: a floating menu bar
 * that, expanded, gives way to a panel over the container; collapsed, the panel hides again.
 */
package id.rizmaulana.floatingslideupsheet.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public class FloatingSlideUpBuilder {

    private final Activity activity;
    private final ViewGroup container;
    private int radiusDp;
    private View floatingMenu;
    private View panel;

    public FloatingSlideUpBuilder(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public FloatingSlideUpBuilder setFloatingMenuRadiusInDp(int radiusDp) {
        this.radiusDp = radiusDp;
        return this;
    }

    public FloatingSlideUpBuilder setFloatingMenu(View floatingMenu) {
        this.floatingMenu = floatingMenu;
        return this;
    }

    public FloatingSlideUpBuilder setPanel(View panel) {
        this.panel = panel;
        return this;
    }

    /** Rounds the floating menu's corners, keeping its background colour, and returns the sheet. */
    public FloatingSlideUpBuilder build() {
        GradientDrawable background = new GradientDrawable();
        if (floatingMenu.getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) floatingMenu.getBackground()).getColor());
        }
        background.setCornerRadius(radiusDp * activity.getResources().getDisplayMetrics().density);
        floatingMenu.setBackground(background);
        return this;
    }

    public void expandBottomSheet() {
        panel.setVisibility(View.VISIBLE);
        floatingMenu.setVisibility(View.GONE);
        container.bringChildToFront(panel);
    }

    public void collapseBottomSheet() {
        panel.setVisibility(View.GONE);
        floatingMenu.setVisibility(View.VISIBLE);
    }
}
