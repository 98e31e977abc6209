/*
 * Builds a fixed three-part header bar inside a FrameLayout: a left container holding an image, a
 * title centered over the whole width, and a right container holding text, an image, or nothing.
 * The three-argument constructor reads every styled attribute into fields, with fallbacks for any
 * not set. It then recycles the array and calls init, which creates the child views from those
 * fields. The children carry resource ids, and setRightView and the setRightText overloads find
 * the right container again by its id, so they rely on init having built it. Later calls change
 * only the right side; the fields for the left and middle parts are read once.
 */
package com.caltavio.widgetlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.utilslibrary.DensityUtils;

/**
 * HEADER布局
 */
public class HeaderViewLayout extends FrameLayout {

    /**
     * 上下文对象
     */
    private Context mContext;

    //----------------------顶部背景部分--------------------------
    /**
     * 顶部背景颜色
     */
    private int headerBackColor;

    //---------------------back布局 返回符号部分--------------------------

    /**
     * 左侧容置框布局的背景颜色
     */
    private int flLeftLayoutBackGroundColor;

    /**
     * 左侧小返回箭头图片的Resource
     */
    private int ivLeftBackImageViewResource;

    /**
     * 左侧小返回箭头图片背景颜色
     */
    private int ivLeftBackImageViewBackGroundColor;

    /**
     * 左侧小返回箭头图片高度
     */
    private int ivLeftBackImageHeight;

    /**
     * 左侧小返回箭头图片宽度
     */
    private int ivLeftBackImageWidth;

    //--------------------HeaderMiddleText部分----------------------------
    /**
     * HeaderMiddleText文字
     */
    private String middleText;

    /**
     * HeaderMiddleText大小
     */
    private int middleTextSize;

    /**
     * HeaderMiddleText颜色
     */
    private int middleTextColor;

    //--------------------HeaderRight部分----------------------------
    /**
     * headerRight容置框布局的背景颜色
     */
    private int flRightLayoutBackGroundColor;

    /**
     * 右侧文字大小
     */
    private int rightTextSize;

    /**
     * 右侧文字颜色
     */
    private int rightTextColor;

    /**
     * 右侧文字
     */
    private String rightText;

    /**
     * 右侧图片背景颜色
     */
    private int ivRightBackImageViewBackGroundColor;

    /**
     * 右侧图片Resource
     */
    private int ivRightBackImageViewResource;

    /**
     * 右侧图片宽度
     */
    private int ivRightBackImageWidth;

    /**
     * 右侧图片高度
     */
    private int ivRightBackImageHeight;

    public HeaderViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, passing null attributes or a zero
     * style attribute. Every field must be filled before init runs, since init reads them to size,
     * color and fill the children.
     */
    public HeaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The array holds the values of the HeaderViewLayout styleable given in XML; each read
        // below falls back to its second argument when that attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewLayout);

        //--------顶部背景部分--------
        headerBackColor = array.getColor(R.styleable
                .HeaderViewLayout_headerBackColor, ContextCompat.getColor(mContext, R.color.white));

        //--------------back布局 返回符号部分-------------------
        flLeftLayoutBackGroundColor = array.getColor(R.styleable
                .HeaderViewLayout_headerLeftFrameBackColor, 0);

        // Without this attribute the left image is the black back icon, so a left arrow appears
        // even when nothing is configured.
        ivLeftBackImageViewResource = array.getResourceId(R.styleable
                .HeaderViewLayout_headerLeftImage, R.drawable.icon_back_black);

        //ARGB颜色
        ivLeftBackImageViewBackGroundColor = array.getColor(R.styleable
                .HeaderViewLayout_headerLeftImageBackColor, 0);

        // Dimensions come back as whole pixels; the fallback is the pixel size of the dp_16
        // dimension resource, which the left and right images share.
        ivLeftBackImageHeight = array.getDimensionPixelOffset(R.styleable
                .HeaderViewLayout_headerLeftImageHeight, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));

        ivLeftBackImageWidth = array.getDimensionPixelOffset(R.styleable
                .HeaderViewLayout_headerLeftImageWidth, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));

        //---------------HeaderMiddleText部分-----------------
        middleText = array.getString(R.styleable
                .HeaderViewLayout_headerMiddleText);

        // Read as a plain integer, not a dimension; it later goes to TextView.setTextSize, which
        // takes scaled pixels, so the default 16 becomes 16sp and the right text's default 14
        // becomes 14sp.
        middleTextSize = array.getInt(R.styleable
                .HeaderViewLayout_headerMiddleTextSize, 16);

        middleTextColor = array.getColor(R.styleable
                .HeaderViewLayout_headerMiddleTextColor, ContextCompat.getColor(mContext, R.color.black_333333));
        //----------------------HeaderRight部分------------------------
        flRightLayoutBackGroundColor = array.getColor(R.styleable
                .HeaderViewLayout_headerRightFrameBackColor, 0);

        rightTextSize = array.getInt(R.styleable
                .HeaderViewLayout_headerRightTextSize, 14);

        rightTextColor = array.getColor(R.styleable
                .HeaderViewLayout_headerRightTextColor, ContextCompat.getColor(mContext, R.color.black_333333));

        rightText = array.getString(R.styleable
                .HeaderViewLayout_headerRightText);

        //ARGB颜色
        ivRightBackImageViewBackGroundColor = array.getColor(R.styleable
                .HeaderViewLayout_headerRightImageBackColor, 0);

        // The fallback 0 stands for no right image; init tests this field against 0 to decide
        // whether to create an image view.
        ivRightBackImageViewResource = array.getResourceId(R.styleable
                .HeaderViewLayout_headerRightImage, 0);

        ivRightBackImageWidth = array.getDimensionPixelOffset(R.styleable
                .HeaderViewLayout_headerRightImageWidth, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));

        ivRightBackImageHeight = array.getDimensionPixelOffset(R.styleable
                .HeaderViewLayout_headerRightImageHeight, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16));

        // All reads must happen before recycling, because the array can't be used afterwards.
        array.recycle();

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //------------------左侧返回布局-----------------------------
        FrameLayout backLayout = new FrameLayout(mContext);
        backLayout.setId(R.id.base_header_framelayout_back);//设置Id
        FrameLayout.LayoutParams backLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        backLayout.setPadding(
                DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_10),
                0,
                DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_10),
                0);
        // The width fixes the container to the image plus both paddings and a small extra: with an
        // image 40 px wide, dp_10 at 20 px and dp_5 at 10 px, the width is 40 + 20 × 2 + 10 = 90
        // px, leaving 50 px inside the padding for the 40 px image.
        backLayoutParams.width = ivLeftBackImageWidth
                + DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_10) * 2
                + DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_5);
        backLayout.setLayoutParams(backLayoutParams);
        // A color of 0 is treated as not set, so a fully transparent value also leaves the
        // container's background untouched; the same rule holds for the other background color
        // checks below.
        if (flLeftLayoutBackGroundColor != 0) {
            backLayout.setBackgroundColor(flLeftLayoutBackGroundColor);
        }

        //返回箭头设置
        ImageView ivBack = new ImageView(mContext);
        FrameLayout.LayoutParams backImgParams = new FrameLayout.LayoutParams(
                ivLeftBackImageWidth, ivLeftBackImageHeight);

        ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivBack.setLayoutParams(backImgParams);
        // The gravity is set after setLayoutParams, but on the same params object the view now
        // holds, so the image is still centered in its container.
        backImgParams.gravity = Gravity.CENTER;

        if (ivLeftBackImageViewBackGroundColor != 0) {
            ivBack.setBackgroundColor(ivLeftBackImageViewBackGroundColor);
        }
        ivBack.setImageResource(ivLeftBackImageViewResource);

        backLayout.addView(ivBack);

        // Children draw in the order they are added, so where they overlap the title draws over
        // the left container and the right container over the title.
        addView(backLayout);

        //---------------------middletext 文字---------------------
        TextView textView = new TextView(mContext);
        textView.setId(R.id.tv_base_header_title);
        FrameLayout.LayoutParams headerNameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centered in the whole header, not in the space between the side containers,
        // so it stays centered however wide they are.
        headerNameParams.gravity = Gravity.CENTER;
        textView.setTextSize(middleTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(middleTextColor);
        textView.setText(StringUtils.nullToEmpty(middleText));
        textView.setLayoutParams(headerNameParams);

        addView(textView);

        //---------------右侧布局的设置----------------
        FrameLayout rightLayout = new FrameLayout(mContext);
        rightLayout.setId(R.id.base_header_framelayout_right);
        FrameLayout.LayoutParams rightLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rightLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        rightLayout.setLayoutParams(rightLayoutParams);
        rightLayout.setPadding(DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_10),
                0,
                DensityUtils.getInstance().getPixelSize(mContext, R.dimen.dp_10),
                0);

        if (flRightLayoutBackGroundColor != 0) {
            rightLayout.setBackgroundColor(flRightLayoutBackGroundColor);
        }

        // Text wins over an image: if both rightText and a right image resource are set, only the
        // text view is created. If neither is set, the container stays empty.
        if (!StringUtils.isEmpty(rightText)
                || ivRightBackImageViewResource != 0) {
            //右侧TextView(判断String是否为空)
            if (!StringUtils.isEmpty(rightText)) {
                TextView rightTextView = new TextView(mContext);
                rightTextView.setId(R.id.tv_baseheader_right_text);
                FrameLayout.LayoutParams rightLL = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                rightLL.gravity = Gravity.CENTER;
                rightTextView.setTextSize(rightTextSize);
                rightTextView.setGravity(Gravity.CENTER);
                rightTextView.setText(StringUtils.nullToEmpty(rightText));
                rightTextView.setTextColor(rightTextColor);
                rightTextView.setLayoutParams(rightLL);

                rightLayout.addView(rightTextView);
            } else {
                //右侧图片设置
                ImageView ivBackRight = new ImageView(mContext);
                ivBackRight.setId(R.id.iv_baseheader_right_iv);
                FrameLayout.LayoutParams backRightImgParams = new FrameLayout.LayoutParams(
                        ivRightBackImageWidth, ivRightBackImageHeight);
                backRightImgParams.gravity = Gravity.CENTER;

                ivBackRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivBackRight.setLayoutParams(backRightImgParams);

                if (ivRightBackImageViewBackGroundColor != 0) {
                    ivBackRight.setBackgroundColor(ivRightBackImageViewBackGroundColor);
                }

                ivBackRight.setImageResource(ivRightBackImageViewResource);

                rightLayout.addView(ivBackRight);
            }
        }
        // The right container is added even when it is empty, so that setRightView and
        // updateRightText can still find it by id.
        addView(rightLayout);

        //Add Id
        setId(R.id.base_header_framelayout);

        // The header background falls back to the white color resource when headerBackColor is
        // absent.
        setBackgroundColor(headerBackColor);
    }

    /**
     * 设置整个右侧的布局
     *
     * @param view 自定义右侧布局View
     */
    public void setRightView(View view) {
        FrameLayout.LayoutParams layoutParams = view.getLayoutParams() == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
                : (FrameLayout.LayoutParams) view.getLayoutParams();
        // Any gravity the caller set is overwritten, so the view is always centered in the right
        // container.
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);

        FrameLayout frameLayout = findViewById(R.id.base_header_framelayout_right);
        // The right container is looked up by the id set in init(), and its children are replaced.
        // A view without params gets WRAP_CONTENT params. Existing params must be
        // FrameLayout.LayoutParams, because the cast above fails on other types.
        frameLayout.removeAllViews();
        // Clearing the container also removes any right text view, so a later setRightText finds
        // none, builds a new one and removes this custom view in turn.
        frameLayout.addView(view);
    }

    /**
     * These setters store the fields and then update the right text view, creating it in the
     * right container if it does not exist yet.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        updateRightText();
    }

    public void setRightText(String rightText, int rightTextSize) {
        this.rightText = rightText;
        this.rightTextSize = rightTextSize;
        updateRightText();
    }

    public void setRightText(String rightText, int rightTextSize,int rightTextColor) {
        this.rightText = rightText;
        this.rightTextSize = rightTextSize;
        this.rightTextColor = rightTextColor;
        updateRightText();
    }

    private void updateRightText() {
        FrameLayout rightLayout = findViewById(R.id.base_header_framelayout_right);
        // The search is limited to the right container; it returns null when that container holds
        // an image, a custom view from setRightView, or nothing.
        TextView rightTextView = rightLayout.findViewById(R.id.tv_baseheader_right_text);
        if (rightTextView == null) {
            rightTextView = new TextView(mContext);
            rightTextView.setId(R.id.tv_baseheader_right_text);
            FrameLayout.LayoutParams rightLL = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rightLL.gravity = Gravity.CENTER;
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setLayoutParams(rightLL);
            // Removing the other children lets the new text replace an image or custom view
            // instead of drawing on top of it.
            rightLayout.removeAllViews();
            rightLayout.addView(rightTextView);
        }
        // Size, text and color are applied on every call, whether the text view was found or just
        // made, so the one-argument setter still shows the stored size and color.
        rightTextView.setTextSize(rightTextSize);
        rightTextView.setText(StringUtils.nullToEmpty(rightText));
        rightTextView.setTextColor(rightTextColor);
    }
}
