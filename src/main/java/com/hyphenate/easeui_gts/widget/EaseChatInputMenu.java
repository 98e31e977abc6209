/*
 * Input row container. registerExtendMenuItem adds a labelled icon to a child container for each
 * extra feature, and a tap reports the item id and view to the supplied listener.
 */
package com.hyphenate.easeui_gts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui_gts.R;

/**
 * 聊天输入区: 输入框、发送按钮和扩展功能(图片、文件...)一行
 */
public class EaseChatInputMenu extends LinearLayout {

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加一个扩展功能: 名称、图标、编号, 点击时交给 listener
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
                                       final EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        // Places the icon above the label.
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        // The layout must already contain this child, or addView throws.
        ViewGroup menu = findViewById(R.id.ll_ease_extend_menu);
        // Zero width with weight 1 splits the row evenly, so three items get a third each.
        menu.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, android.view.View view);
    }
}
