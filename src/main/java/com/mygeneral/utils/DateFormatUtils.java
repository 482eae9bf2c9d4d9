package com.mygeneral.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * 毫秒时间戳 -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatWithYMDHms(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
