/*
 * Shows short toasts. showToast uses the platform's plain text toast. The success and fail
 * variants go through showWarmDialog, which builds a centred toast from the warm_dialog layout
 * with a message and an icon. Every entry point returns without showing anything when the message
 * is null or empty.
 */
package com.caltavio.commonlibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltavio.commonlibrary.R;

import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String msg) {
        //如果没有消息,直接返回
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示统一管理弹出框成功的提示
     */
    public static void showSuccessToast(Context context, String successTextStr) {
        showWarmDialog(context, successTextStr, R.drawable.success);
    }

    /**
     * 显示统一管理弹出框失败的提示
     */
    public static void showFailToast(Context context, String failTextStr) {
        showWarmDialog(context, failTextStr, R.drawable.fail);
    }

    public static void showWarmDialog(Context context, String str, int drawableId) {
        if (StringUtils.isEmpty(str)) return;
        WeakReference<Context> mWeakReferenceContext = new WeakReference<Context>(context);
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied to the view.
        View view = LayoutInflater.from(mWeakReferenceContext.get())
                .inflate(R.layout.warm_dialog, null);
        TextView tv_warmdialog = (TextView) view.findViewById(R.id.tv_warmdialog);
        ImageView warmImg = (ImageView) view.findViewById(R.id.warmImg);

        tv_warmdialog.setText(str);
        warmImg.setImageResource(drawableId);
        // A Toast built with the constructor has no view of its own, so the setView call below is
        // needed before show.
        Toast toast = new Toast(mWeakReferenceContext.get());
        toast.setGravity(Gravity.CENTER, 0, 0);//这条语句设定Toast的位置，0表示x轴中心，0表示y轴中心
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);//这里指定Toast显示的View就是上面加载的布局
        toast.show();
    }
}
