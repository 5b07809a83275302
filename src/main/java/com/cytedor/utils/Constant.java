package com.cytedor.utils;

import com.cytedor.model.BannerBean;
import com.cytedor.model.LastTenBean;
import com.cytedor.model.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists that the request classes fill for the screens to read.
 */
public class Constant {
    public static List<NoticeBean> NOTICES = new ArrayList<>();
    public static List<LastTenBean> LASTTEN = new ArrayList<>();
    public static List<BannerBean> BANNER = new ArrayList<>();
    public static List<BannerBean> BANNER2 = new ArrayList<>();
}
