package com.app.wanzheqiuji.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 同时只显示一个加载框
 */
public class MyProgressDialog {

    private static ProgressDialog dialog;

    public static void dialogShow(Context context) {
        dialogHide();
        dialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void dialogHide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
