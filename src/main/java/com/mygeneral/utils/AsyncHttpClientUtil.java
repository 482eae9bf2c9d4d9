package com.mygeneral.utils;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 全局共用一个AsyncHttpClient
 */
public class AsyncHttpClientUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static AsyncHttpClient getInstance() {
        return client;
    }
}
