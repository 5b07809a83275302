/*
 * Stand-in for a banner slider view library that no registry here serves: shows its banners
 * side by side in a horizontal scroller (a remote banner through Universal Image Loader, a
 * drawable banner as its drawable) and reports taps with the banner's position.
 */
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bannerslider.banners.Banner;
import bannerslider.events.OnBannerClickListener;

import java.util.List;

public class BannerSlider extends HorizontalScrollView {

    private final LinearLayout strip;
    private OnBannerClickListener listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setBanners(List<Banner> banners) {
        strip.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < banners.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            strip.addView(image, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            banners.get(i).show(image);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
