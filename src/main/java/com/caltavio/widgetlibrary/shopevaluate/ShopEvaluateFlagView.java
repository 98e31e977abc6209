/*
 * Lays out a grid of image thumbnails from a list of URL keys and leaves image loading and tap
 * handling to subclasses. setImgList copies the keys and calls resetLayout. resetLayout reuses a
 * pool of ImageViews (eight made in the constructor, more added when needed), sizes each one by
 * the key count, attaches it and asks displayImage to load it. onMeasure and onLayout then place
 * the attached children left to right and wrap to a new row when too little width is left. The
 * sizes and the gap come from styled attributes, with dimen resources as fallbacks.
 */
package com.caltavio.widgetlibrary.shopevaluate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltavio.widgetlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * [商家评价图片View]
 */
public abstract class ShopEvaluateFlagView extends ViewGroup {

    //设置自定义ShopEvaluateView间隔 单位px
    private int customInterval = 15;

    //设置自定义ShopEvaluateView小图片高度 单位px
    private int muiHeight;
    //设置自定义ShopEvaluateView小图片宽度 单位px
    private int muiWidth = 0;
    //设置自定义ShopEvaluateView 默认图片高度 单位px
    private int sinHeight = 0;
    //设置自定义ShopEvaluateView 默认图片宽度 单位px
    private int sinWidth = 0;

    //图片集合
    private List<String> imgList = new ArrayList<>();
    //所有图片
    private List<ImageView> imageViewList;


    /**
     * Every pooled ImageView is built with this context in creatImageView.
     */
    private Context mContext = null;

    //默认图片数量
    private int defaultImageView = 8;

    /**
     * 构造方法
     */
    public ShopEvaluateFlagView(Context context) {
        this(context, null);
    }

    public ShopEvaluateFlagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopEvaluateFlagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttrs(mContext, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context mContext, AttributeSet attrs) {
        // Each value is read with getDimension and cast to int, so fractional pixel sizes are
        // truncated toward zero.
        TypedArray type = mContext.obtainStyledAttributes(attrs, R.styleable.ShopEvaluateFlagView);

        //读取图片间隔及图片宽高
        customInterval = (int) type.getDimension(R.styleable.ShopEvaluateFlagView_shopevaluate_pengInterval, getResources().getDimensionPixelSize(R.dimen.dp_7));
        muiHeight = (int) type.getDimension(R.styleable.ShopEvaluateFlagView_shopevaluate_muiPengHeight, getResources().getDimensionPixelSize(R.dimen.dp_93));
        muiWidth = (int) type.getDimension(R.styleable.ShopEvaluateFlagView_shopevaluate_muiPengWidth, getResources().getDimensionPixelSize(R.dimen.dp_93));
        sinWidth = (int) type.getDimension(R.styleable.ShopEvaluateFlagView_shopevaluate_sinPengWidth, getResources().getDimensionPixelSize(R.dimen.dp_230));
        sinHeight = (int) type.getDimension(R.styleable.ShopEvaluateFlagView_shopevaluate_sinPengHeight, getResources().getDimensionPixelSize(R.dimen.dp_193));

        //创建imageViewList

        imageViewList = new ArrayList<>();
        // defaultImageView (8) views are made up front; resetLayout adds more when setImgList
        // passes more than 8 entries.
        for (int i = 0; i < defaultImageView; i++) {
            // Views are made here while imgList is still empty; resetLayout sizes them.
            imageViewList.add(creatImageView(i));
        }
        type.recycle();
    }

    public void setImgList(List<String> imgList) {
        // Clearing and re-adding keeps imgList as the same instance. The click listeners of pooled
        // views read that instance at tap time, so they see the latest keys.
        this.imgList.clear();
        this.imgList.addAll(imgList);
        resetLayout();
    }

    /**
     * 重新加载子ImageView数据
     */
    protected void resetLayout() {
        // Detaching every child first means views past the new list size stay in the pool but are
        // no longer shown. For example, going from 5 keys to 2 leaves pooled views 2 to 4
        // detached.
        removeAllViews();
        for (int i = 0; i < imgList.size(); i++) {
            if (i >= imageViewList.size()) {
                // The pool only grows. A view created here gets position i fixed in its click
                // listener, which matches its index in imageViewList.
                imageViewList.add(creatImageView(i));
            }
            ImageView iv_flag_pic = imageViewList.get(i);
            // One image is shown at the single-image size, more at the multi-image size.
            iv_flag_pic.getLayoutParams().width = imgList.size() == 1 ? sinWidth : muiWidth;
            iv_flag_pic.getLayoutParams().height = imgList.size() == 1 ? sinHeight : muiHeight;
            addView(iv_flag_pic);
            displayImage(i, iv_flag_pic, imgList.get(i));
        }
    }

    protected abstract void displayImage(int position, ImageView iv_flag_pic, String urlKey);

    /**
     * 图片点击
     */
    protected abstract void onClickImage(int position, String urlKey, ImageView iv_flag_pic, List<String> mFlagList);

    /**
     * 创建图片
     */
    public ImageView creatImageView(final int position) {
        int size = imgList.size();
        ImageView iv_flag_pic = new ImageView(mContext);
        // These LinearLayout.LayoutParams are the object whose width and height resetLayout later
        // edits in place.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Exactly one key selects the single-image size. Zero keys or several keys select the
        // multi-image size.
        if (size == 1) {
            layoutParams.width = sinWidth;
            layoutParams.height = sinHeight;
        } else {
            layoutParams.width = muiWidth;
            layoutParams.height = muiHeight;
        }
        iv_flag_pic.setLayoutParams(layoutParams);
        iv_flag_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_flag_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the view is created, and the key is looked up in
                // imgList at tap time.
                onClickImage(position, imgList.get(position), (ImageView) v, imgList);
            }
        });
        return iv_flag_pic;
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec  宽测量值
     * @param heightMeasureSpec 高测量值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no children, the size set by super.onMeasure stands.
        if (count <= 0) {
            return;
        }
        int curWidth, curHeight, curLeft, maxHeight;
        // 判断childView的宽度之和超过控件的宽度时，超出部分的控件显示在第二行
        curWidth = curHeight = maxHeight = 0;
        curLeft = 0;
        int row = 1;
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int type = i;
            // Children at index 1 to 3 count one gap each in the width test. Index 0 and index 4
            // onward count only their own width.
            if (type == 1 || type == 2 || type == 3) {
                curWidth = childView.getMeasuredWidth() + customInterval;
            } else {
                curWidth = childView.getMeasuredWidth();
            }
            // Each row is budgeted the child height plus two gaps.
            curHeight = childView.getMeasuredHeight() + customInterval * 2;
            if (measureWidth - curLeft >= curWidth) {
                curLeft = curLeft + curWidth;
            } else {
                // On a wrap, curLeft restarts at 0 and row goes up by one. The final height is the
                // last child's row height times the row count. Example: 400px wide, 93px children,
                // 7px gap. Indexes 0 to 3 take curLeft to 93, 193, 293 and 393. Index 4 needs 93
                // with only 7 left, so row becomes 2 and maxHeight is 107*2=214.
                curLeft = 0; //超过大小的单独另起一行
                row++;
            }
            maxHeight = curHeight * row;
        }

        View childView = getChildAt(0);
        int total = 0;
        // Row count is then raised to at least what count gives: 1 to 4 gives one row, 5 to 8 gives two. Example with
        // 93px children and 7px interval: 6 children give (93+14)*2 = 214.
        if (count >= 1 && count <= 4) {
            total = (childView.getMeasuredHeight() + customInterval * 2) * 1;
        } else if (count >= 5 && count <= 8) {
            total = (childView.getMeasuredHeight() + customInterval * 2) * 2;
        }
        // This can only raise the height. total uses the first child's height, while the new
        // maxHeight is recomputed from the last child's curHeight.
        if (total > maxHeight) {
            if (count >= 1 && count <= 4) {
                row = 1;
            } else if (count >= 5 && count <= 8) {
                row = 2;
            }
            maxHeight = curHeight * row;
        }
        setMeasuredDimension(measureWidth, maxHeight);
    }

    /**
     * 设置子View的布局尺寸和位置
     *
     * @param changed   是否发生改变
     * @param allLeft   控件的左边位置
     * @param allTop    控件的顶部位置
     * @param allRight  控件的右边位置
     * @param allBottom 控件的底部位置
     */
    @Override
    protected void onLayout(boolean changed, int allLeft, int allTop, int allRight, int allBottom) {
        int childCount = getChildCount();
        int measureWidth = getMeasuredWidth();
        // Every child after the first in a row is preceded by one gap. A new row starts one child
        // height plus one gap lower, not plus the two gaps that onMeasure budgets.
        int nowLeft = 0, nowTop = 0, childWidth, childHeight;
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            childHeight = childView.getMeasuredHeight();
            childWidth = childView.getMeasuredWidth();
            if (measureWidth - nowLeft >= childWidth) {
                childView.layout(nowLeft, nowTop, nowLeft + childWidth, nowTop + childHeight);
                nowLeft = nowLeft + childWidth + customInterval;
            } else { //超出大小的单独另起一行
                nowTop += childHeight + customInterval;
                childView.layout(0, nowTop, 0 + childWidth, nowTop + childHeight);
                nowLeft = childWidth + customInterval;
            }
        }
    }
}
