/*
 * Fills the two hooks of ShopEvaluateFlagView. Each URL key is made absolute and loaded through
 * GlideImageLoader, and each tap goes to an optional listener. Every constructor stores the
 * context in a WeakReference, and displayImage hands that reference to Glide.with.
 */
package com.caltavio.widgetlibrary.shopevaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * [商家评价默认布局示例]
 */
public class ShopEvaluateFlagLayout extends ShopEvaluateFlagView {

    //图片点击回调
    public interface OnShopEvaluateFlagItemClickListener {
        //监听
        void onShopEvaluateFlagItemClick(int position, String id, ImageView iv_flag_pic, List<String> mFlagList);
    }

    //图片点击回调监听
    private OnShopEvaluateFlagItemClickListener onShopEvaluateFlagItemClickListener;
    //默认防止内存泄漏，你可以摒弃使用WeakReference
    private WeakReference<Context> contextWeakReference;

    public ShopEvaluateFlagLayout(Context context) {
        super(context);
        contextWeakReference = new WeakReference<>(context);
    }

    public ShopEvaluateFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextWeakReference = new WeakReference<>(context);
    }

    public ShopEvaluateFlagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contextWeakReference = new WeakReference<>(context);
    }


    //设置图片点击监听
    public void setOnShopEvaluateFlagItemClickListener(OnShopEvaluateFlagItemClickListener onShopEvaluateFlagItemClickListener) {
        this.onShopEvaluateFlagItemClickListener = onShopEvaluateFlagItemClickListener;
    }

    @Override
    protected void displayImage(int position, ImageView iv_flag_pic, String urlKey) {
        // This is never reached inside super(), because the parent's constructor only creates
        // views. resetLayout calls it later, after contextWeakReference has been set.
        GlideImageLoader.getInstance().loadUrlIntoView(Glide.with(contextWeakReference.get()), iv_flag_pic, StringUtils.toAbsoluteUrl(urlKey));
    }

    @Override
    protected void onClickImage(int position, String urlKey, ImageView iv_flag_pic, List<String> mFlagList) {
        // With no listener set, a tap does nothing. The list passed on is the view's own image
        // list.
        if (onShopEvaluateFlagItemClickListener != null) {
            onShopEvaluateFlagItemClickListener.onShopEvaluateFlagItemClick(position, urlKey, iv_flag_pic, mFlagList);
        }
    }
}
