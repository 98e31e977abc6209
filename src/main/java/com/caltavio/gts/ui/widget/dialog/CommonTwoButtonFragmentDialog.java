/*
 * Shows a confirmation DialogFragment with a title, content text and two buttons, using the
 * ActionSheetDialogStyle theme. The texts come from the arguments Bundle under the four keys.
 * Optional text colors and backgrounds are resource ids set through the setters before the view is
 * created. A button press reports its position (0 left, 1 right), its text and the dialog to the
 * listener. The dialog does not dismiss itself, so the listener decides what happens. show()
 * removes this instance from the manager before showing it again.
 */
package com.caltavio.gts.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;

/**
 * DESC: 两按钮Dialog
 */
public class CommonTwoButtonFragmentDialog extends BaseDialogFragment {

    /**
     * These are the keys fillTexts reads from getArguments(). A missing key gives an empty string,
     * because of nullToEmpty.
     */
    public static final String TITLE_TEXT_KEY = "tvTitleText";
    public static final String CONTENT_TEXT_KEY = "tvContentText";
    public static final String LEFT_TEXT_KEY = "btLeftText";
    public static final String RIGHT_TEXT_KEY = "btRightText";

    //根布局
    private View rootView;
    //左边按钮
    private Button leftButton;
    //右边按钮
    private Button rightButton;
    //标题
    private TextView titleView;
    //内容
    private TextView contentView;
    //分割线
    private View dividerView;
    //按钮点击
    private OnCommonButtonClickListener clickListener;
    //左按钮文本颜色
    private int leftTextColorRes;
    //右按钮文本颜色
    private int rightTextColorRes;
    //左按钮背景图
    private int leftBackgroundRes;
    //右按钮背景图
    private int rightBackgroundRes;

    private int defaultStyle = DialogFragment.STYLE_NO_FRAME;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created: no title bar, with the ActionSheetDialogStyle
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    /**
     * With no listener, button presses do nothing at all, not even closing the dialog.
     */
    public void setOnCommonButtonClickListener(OnCommonButtonClickListener listener) {
        this.clickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_commont_twobutton, container, false);
        // bindViews has to run first, because fillTexts writes into the views it looks up.
        bindViews();

        fillTexts();
        return rootView;
    }

    private void bindViews() {
        titleView = rootView.findViewById(R.id.tv_dialog_common_twobutton_title);
        contentView = rootView.findViewById(R.id.tv_dialog_common_twobutton_content);
        leftButton = rootView.findViewById(R.id.bt_dialog_common_twobutton_left);
        rightButton = rootView.findViewById(R.id.bt_dialog_common_twobutton_right);
        dividerView = rootView.findViewById(R.id.view_dialog_common_twobutton_suxianview);


        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Position 0 means the left button. The dialog is passed along so the listener
                    // can dismiss it.
                    clickListener.onButtonClick(0, StringUtils.nullToEmpty(leftButton.getText().toString()), CommonTwoButtonFragmentDialog.this);

                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onButtonClick(1, StringUtils.nullToEmpty(rightButton.getText().toString()), CommonTwoButtonFragmentDialog.this);
                }
            }
        });

        //以下四项可选，设置过才覆盖默认的颜色或背景
        if (leftTextColorRes != 0) {
            // A value of 0 means never set, so the layout's default is kept. These ids are read
            // only here, so a setter called after the view exists has no effect until the view is
            // created again.
            leftButton.setTextColor(ContextCompat.getColor(getContext(), leftTextColorRes));
        }
        if (rightTextColorRes != 0) {
            rightButton.setTextColor(ContextCompat.getColor(getContext(), rightTextColorRes));
        }
        if (leftBackgroundRes != 0) {
            leftButton.setBackground(ContextCompat.getDrawable(getContext(), leftBackgroundRes));
        }
        if (rightBackgroundRes != 0) {
            rightButton.setBackground(ContextCompat.getDrawable(getContext(), rightBackgroundRes));
        }

    }

    private void fillTexts() {
        Bundle args = getArguments();
        // Without arguments, the texts from the layout are kept as they are.
        if (args != null) {
            titleView.setText(StringUtils.nullToEmpty(args.getString(TITLE_TEXT_KEY)));
            contentView.setText(StringUtils.nullToEmpty(args.getString(CONTENT_TEXT_KEY)));
            leftButton.setText(StringUtils.nullToEmpty(args.getString(LEFT_TEXT_KEY)));
            rightButton.setText(StringUtils.nullToEmpty(args.getString(RIGHT_TEXT_KEY)));
        }
    }

    /**
     * Stores a drawable resource id that bindViews applies the next time the view is created.
     */
    public void setLeftBackgroundRes(int leftBackgroundRes) {
        this.leftBackgroundRes = leftBackgroundRes;
    }

    public void setRightBackgroundRes(int rightBackgroundRes) {
        this.rightBackgroundRes = rightBackgroundRes;
    }

    public void setLeftTextColorRes(int leftTextColorRes) {
        this.leftTextColorRes = leftTextColorRes;
    }

    public void setRightTextColorRes(int rightTextColorRes) {
        this.rightTextColorRes = rightTextColorRes;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        //先移除本实例，再重新显示
        manager.beginTransaction().remove(this).commit();
        // The removal is committed before super.show commits its add on the same manager, so the
        // two transactions run in that order.
        super.show(manager, tag);
    }

    /*
     * 按钮点击之后的回调
     */
    public interface OnCommonButtonClickListener {
        /**
         * 按钮点击之后的回调
         *
         * @param position 点击的是第几个按钮
         * @param btName   按钮的内容
         * @param dialog   当前对话框
         */
        void onButtonClick(int position, String btName, CommonTwoButtonFragmentDialog dialog);
    }

    public interface OnActionCallback {
        void onAction();
    }
}
