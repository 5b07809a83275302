package com.cytedor.config;

import com.cytedor.network.NetWorkCheck;

/**
 * Objects shared by every screen.
 */
public class CommonsObjects {
    public static NetWorkCheck networkCheck = new NetWorkCheck();
}
