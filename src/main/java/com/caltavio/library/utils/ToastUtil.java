/*
 * Passes each call straight through to the common library's ToastUtils.showToast.
 */
package com.caltavio.library.utils;

import android.content.Context;

import com.caltavio.commonlibrary.utils.ToastUtils;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
