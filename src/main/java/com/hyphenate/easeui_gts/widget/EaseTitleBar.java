/*
 * Title bar container that sets its title on a child text view found by id.
 */
package com.hyphenate.easeui_gts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui_gts.R;

/**
 * 聊天页标题栏: 返回、标题、右侧按钮(布局 ease_fragment_chat 中)
 */
public class EaseTitleBar extends LinearLayout {

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the child on every call, so tv_ease_title must exist among the inflated children.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_ease_title)).setText(title);
    }
}
