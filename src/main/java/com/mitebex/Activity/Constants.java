package com.mitebex.Activity;

public class Constants {
    /**
     * Placeholder values; sharing and ads need the real ids.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APPId = "YOUR_AD_APP_ID";
    public static final String APPWallPosId = "YOUR_AD_WALL_POS_ID";
    /** The article server that DoHttpPost posts to: the stand-in in stubs/, on this machine. */
    public static String ARTICLE_SERVER = "http://127.0.0.1:8080/";
}
