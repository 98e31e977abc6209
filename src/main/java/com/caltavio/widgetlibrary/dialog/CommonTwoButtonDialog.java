/*
 * Shows a modal confirm dialog with an optional title, optional content and one or two buttons,
 * configured through chained setters that only store values. The views are bound in onCreate,
 * which Dialog runs during the first show(), and show() then calls refreshView to push the stored
 * values onto those views. Button clicks and dismissal are forwarded to two optional listener
 * interfaces, with the button reported by tag and text. Setters called after show() have no
 * visible effect until refreshView runs again.
 */
package com.caltavio.widgetlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.widgetlibrary.R;

public class CommonTwoButtonDialog extends Dialog {

    /**
     * Both listeners may stay null; each callback checks for null and reads the field when the
     * event fires, so a listener set after show() still receives events.
     */
    private OnCommonButtonClickListener onCommonButtonClickListener;
    private OnDialogDissListener onDialogDissListener;

    public CommonTwoButtonDialog setOnCommonButtonClickListener(OnCommonButtonClickListener onCommonButtonClickListener) {
        this.onCommonButtonClickListener = onCommonButtonClickListener;
        return this;
    }

    public CommonTwoButtonDialog setOnDialogDissListener(OnDialogDissListener onDialogDissListener) {
        this.onDialogDissListener = onDialogDissListener;
        return this;
    }

    public CommonTwoButtonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up its ids, and initView must run before
        // initEvent, which attaches click listeners to the buttons it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commont_twobutton);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private TextView tvTitle;
    private TextView tvContent;
    private Button btLeft;
    private Button btRight;
    private View hengXianView;

    private void initView() {
        tvTitle = findViewById(R.id.tv_dialog_common_twobutton_title);
        tvContent = findViewById(R.id.tv_dialog_common_twobutton_content);
        btLeft = findViewById(R.id.bt_dialog_common_twobutton_left);
        btRight = findViewById(R.id.bt_dialog_common_twobutton_right);
        hengXianView = findViewById(R.id.view_dialog_common_twobutton_suxianview);
    }

    /**
     * A null or empty text and a zero color mean unset; refreshView hides unset texts and leaves
     * unset colors at the layout's defaults.
     */
    String tvTitleText;
    String tvContentText;
    int tvContentTextColor = 0;
    String btLeftText;
    int btLeftTextColor;
    String btRightText;
    int btRightTextColor;
    /**
     * Defaults to two buttons; showButtonCount can only lower it to 1.
     */
    private int btCount = 2;
    private boolean cancelable = true;


    /**
     * Calling this before the first show() would dereference unbound views. It writes every stored
     * value each time, so calling it again is harmless.
     */
    public void refreshView() {

        if (!StringUtils.isEmpty(tvTitleText)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(tvTitleText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(tvContentText)) {
            tvContent.setText(tvContentText);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(btLeftText)) {
            btLeft.setText(btLeftText);
            btLeft.setVisibility(View.VISIBLE);
        } else {
            btLeft.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(btRightText)) {
            btRight.setText(btRightText);
            btRight.setVisibility(View.VISIBLE);
        } else {
            btRight.setVisibility(View.GONE);
        }

        // A color value of 0 is treated as "not set", so a fully transparent color can never be
        // applied through these fields.
        if (btLeftTextColor != 0) {
            btLeft.setTextColor(btLeftTextColor);
        }
        if (btRightTextColor != 0) {
            btRight.setTextColor(btRightTextColor);
        }
        if (tvContentTextColor != 0) {
            tvContent.setTextColor(tvContentTextColor);
        }


        // This runs after the text checks, so it overrides them: with one button the right button
        // and hengXianView are hidden even if right text was set. With two, the right button is
        // made visible even when its text is empty.
        if (btCount == 1) {
            btRight.setVisibility(View.GONE);
            hengXianView.setVisibility(View.GONE);
            btLeft.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rectangle_solid_white_bottom_leftright_corner5));
        } else if (btCount == 2) {
            btRight.setVisibility(View.VISIBLE);
            hengXianView.setVisibility(View.VISIBLE);
            btLeft.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rectangle_solid_white_bottomleft_corner5));
        }

        // Only a false value is applied; true leaves Dialog's current cancelable state unchanged.
        if (!cancelable) {
            setCancelable(false);
        }
    }

    private void initEvent() {
        // Calling setOnDismissListener on this dialog after creation would replace this
        // forwarding.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogDissListener != null) {
                    onDialogDissListener.onDialogDiss();
                }
            }
        });

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommonButtonClickListener != null) {
                    // The left button reports tag 0 and the right reports tag 1, with a null text
                    // passed as an empty string. The dialog is not dismissed here; the listener
                    // must do that.
                    onCommonButtonClickListener.onCommonButtonStatus(0, StringUtils.nullToEmpty(btLeftText));
                }
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommonButtonClickListener != null) {
                    onCommonButtonClickListener.onCommonButtonStatus(1, StringUtils.nullToEmpty(btRightText));
                }
            }
        });
    }

    /**
     * Each setter ignores empty text or a zero color, so a value once stored cannot be cleared
     * back to unset.
     */
    public CommonTwoButtonDialog setBtLeftText(String btLeftText) {
        if (!StringUtils.isEmpty(btLeftText)) {
            this.btLeftText = btLeftText;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtLeftTextColor(int btLeftTextColor) {
        if (btLeftTextColor != 0) {
            this.btLeftTextColor = btLeftTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtRightText(String btRightText) {
        if (!StringUtils.isEmpty(btRightText)) {
            this.btRightText = btRightText;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtRightTextColor(int btRightTextColor) {
        if (btRightTextColor != 0) {
            this.btRightTextColor = btRightTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvContentText(String tvContentText) {
        if (!StringUtils.isEmpty(tvContentText)) {
            this.tvContentText = tvContentText;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvContentTextColor(int tvContentTextColor) {
        if (tvContentTextColor != 0) {
            this.tvContentTextColor = tvContentTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvTitleText(String tvTitleText) {
        if (!StringUtils.isEmpty(tvTitleText)) {
            this.tvTitleText = tvTitleText;
        }
        return this;
    }

    /**
     * Any value other than 1 is ignored, so after showButtonCount(1) the dialog cannot return to
     * two buttons.
     */
    public CommonTwoButtonDialog showButtonCount(int buttonCount) {
        if (buttonCount == 1) {
            this.btCount = 1;
        }
        return this;
    }

    public int getBtCount() {
        return btCount;
    }

    public CommonTwoButtonDialog setCanCloseDialog(boolean can) {
        this.cancelable = can;
        return this;
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    public interface OnDialogDissListener {
        public void onDialogDiss();
    }

    public interface OnCommonButtonClickListener {
        public void onCommonButtonStatus(int buttonTag, String btText);
    }

}
