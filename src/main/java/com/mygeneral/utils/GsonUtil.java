package com.mygeneral.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static Gson buildGson() {
        return new Gson();
    }
}
