/*
 * Stand-in for a banner slider view library that no registry here serves: shows its banners
 * side by side in a horizontal scroller (a remote banner through Universal Image Loader, a
 * drawable banner as its drawable) and reports taps with the banner's position.
 */
package bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {

    /** Shows this banner in the view. */
    public abstract void show(ImageView view);
}
