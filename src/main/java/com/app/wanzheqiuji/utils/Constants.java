package com.app.wanzheqiuji.utils;

public class Constants {

    // CMS服务器地址
    public static final String URL_BASE = "http://localhost:8080/";
    public static final String URL_HOME = "news";
    public static final String URL_WEATHER = "weather.html";

    // 分类标题与分类classid一一对应
    public static final String[] TITLES = {"篮球", "羽毛球", "足球", "网球"};
    public static final int[] BALLID = {239, 275, 282, 287};
}
