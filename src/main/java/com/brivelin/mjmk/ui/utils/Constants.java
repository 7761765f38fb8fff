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
        public static final String WEB_URL = "http://203.0.113.10:8886/MKMJService.asmx";
        public static final String USER_REGISTER = WEB_URL + "/GateWay";
        public static final String UPLOADICON = "http://www.icons.example/UploadIcon.aspx";
        public static final String ICONURL = "http://www.icons.example/";
    }
}
