/*
 * Wraps chat text in a SpannableString so callers get a Spannable they can style, with the
 * characters unchanged.
 */
package com.hyphenate.easeui_gts.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * 聊天文字: 本应用没有表情图, 文字原样显示
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
