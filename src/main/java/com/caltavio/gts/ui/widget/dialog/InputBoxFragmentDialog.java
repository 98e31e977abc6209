/*
 * Shows a DialogFragment that asks for a reason in an edit box, with a fixed title, hint and
 * cancel/confirm buttons. Cancel only dismisses. Confirm dismisses and then passes the trimmed
 * text to the listener. onActivityCreated makes the window transparent and wrap-content and clears
 * the dialog's dismiss/cancel listeners. show() removes this instance before showing it again.
 */
package com.caltavio.gts.ui.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caltavio.gts.R;

public class InputBoxFragmentDialog extends DialogFragment {

    OnInputConfirmListener listener;
    private View rootView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }
    /**
     * Must be called before the user confirms, because the confirm handler calls the listener
     * without a null check.
     */
    public void setListener(OnInputConfirmListener listener){
        this.listener  = listener;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the dialog's content is set once this view exists: the feature is asked for before
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.dialog_input_fragment_box, container, false);


        TextView mTitleTv = rootView.findViewById(R.id.tv_dialog_common_twobutton_title);
        TextView mExplainTv = rootView.findViewById(R.id.tv_dialog_common_twobutton_explain);
        // Declared final so the confirm click handler can read its text.
        final EditText mContentEd = rootView.findViewById(R.id.tv_dialog_common_twobutton_content);
        Button mLeftButton = rootView.findViewById(R.id.bt_dialog_common_twobutton_left);
        Button mRightButton =  rootView.findViewById(R.id.bt_dialog_common_twobutton_right);

        mTitleTv.setText("拒绝申请");
        mExplainTv.setText("请填写拒绝理由");
        mLeftButton.setText("取消");
        mRightButton.setText("确认");

        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Leading and trailing spaces are trimmed, and an empty box passes "". The
                // listener is called after dismiss().
                listener.onInputConfirmed(mContentEd.getText().toString().trim());
            }
        });

        return rootView;
    }
    //背景色透明
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by now. The window becomes transparent so only the
        // inflated layout shows, and it is sized to its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        if (getDialog() != null) {
            try {
                // With these listeners cleared, dismissing or cancelling the dialog no longer
                // reaches this fragment's onDismiss or onCancel. The try/catch only prints any
                // exception.
                getDialog().setOnDismissListener(null);
                getDialog().setOnCancelListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        //先移除本实例，再重新显示
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }
    public interface OnInputConfirmListener {
        void onInputConfirmed(String content);
    }
}
