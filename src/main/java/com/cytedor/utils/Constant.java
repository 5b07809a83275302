package com.cytedor.utils;

import com.cytedor.model.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists that the request classes fill for the screens to read.
 */
public class Constant {
    public static List<NoticeBean> NOTICES = new ArrayList<>();
}
