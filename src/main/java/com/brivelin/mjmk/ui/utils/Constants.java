/*
 * Holds shared string keys, the success code and the service URLs.
 */
package com.brivelin.mjmk.ui.utils;

public class Constants {
    public static final String SUCCEED = "0000";

    //传递参数
    public static final String CUSTOMID = "userID";
    public static final String USERLOGIN = "userlogin";
    public static final String SECURITYCODE = "securityCode";
    public static final String NAME = "name";
    public static final String MOBILEPHONE = "mobilephone";
    public static final String ICON = "icon";
    public static final String MEIBAO = "meibao";

    public static class API {
        //系统属性 mjmk.server 可改指服务器地址
        private static final String SERVER = System.getProperty("mjmk.server");
        /**
         * Built once at class load: when the mjmk.server system property is set it replaces the
         * default base, so a value B gives B + "/MKMJService.asmx".
         */
        public static final String WEB_URL = (SERVER != null ? SERVER : "http://203.0.113.10:8886") + "/MKMJService.asmx";
        public static final String USER_REGISTER = WEB_URL + "/GateWay";
        /**
         * The same property also replaces the icon host, so one override points both services at
         * one base.
         */
        public static final String UPLOADICON = (SERVER != null ? SERVER : "http://www.icons.example") + "/UploadIcon.aspx";
        public static final String ICONURL = (SERVER != null ? SERVER : "http://www.icons.example") + "/";
    }
}
