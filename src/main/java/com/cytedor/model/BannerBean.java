package com.cytedor.model;

/**
 * One slider banner: the URL of its image.
 */
public class BannerBean {

    private final String bannerurl;

    public BannerBean(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public String getBannerurl() {
        return bannerurl;
    }
}
