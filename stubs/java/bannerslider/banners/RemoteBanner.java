/*
 * Stand-in for a banner slider view library that no registry here serves: shows its banners
 * side by side in a horizontal scroller (a remote banner through Universal Image Loader, a
 * drawable banner as its drawable) and reports taps with the banner's position.
 */
package bannerslider.banners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
