/*
 * Provides a floating button that can be dragged vertically along its parent's right edge and that
 * slides a row of icons in and out when tapped. Each model in the list becomes an icon loaded with
 * Glide, and a tap on it is passed to the registered listener. After the first layout, and again
 * after updateChidView, a posted task stores the layout's width and pushes the icon row right by
 * that width, leaving the menu closed. onInterceptTouchEvent records lastY and the parent size on
 * each press. It takes over the gesture once the finger moves more than 10 px or after a long
 * press, and onTouchEvent then moves the view.
 */
package com.caltavio.widgetlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.modellibrary.model.JumpABusinessBaseModel;
import com.caltavio.utilslibrary.DensityUtils;
import com.caltavio.utilslibrary.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class TranslocationButtonLayout extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;
    private LinearLayout menuConstraintLayout;
    private GifImageView gifImageView;
    //是否打开
    private boolean isOpen = false;
    /**
     * Once a move passes 10px this stays true until ACTION_UP in onTouchEvent or the next
     * ACTION_DOWN; a long press also sets it, so the later gesture goes to onTouchEvent as a drag.
     */
    boolean isIntercept = false;
    //上一次的位置y
    private int lastY;
    private int parentHeight, parentWidth;
    private ValueAnimator valueAnimator = null;

    //普通状态下的宽度
    private int defaultWidth = 0;
    private OnTranslocationButtonClickListener onTranslocationButtonClickListener;
    private List<JumpABusinessBaseModel> jumpABusinessBaseModelList = new ArrayList<>();

    /**
     * Receives the model behind the icon that was tapped.
     */
    public interface OnTranslocationButtonClickListener {
        void onTranslocationButtonClick(JumpABusinessBaseModel jumpABusinessBaseModel);
    }

    public TranslocationButtonLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TranslocationButtonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * For building the view in code. The models are copied in before init, so the first
     * creteChildView call already has icons; the XML constructors start with an empty list.
     */
    public TranslocationButtonLayout(Context context, List<JumpABusinessBaseModel> jumpABusinessBaseModelList) {
        super(context);
        this.jumpABusinessBaseModelList.addAll(jumpABusinessBaseModelList);
        init(context);
    }

    /**
     * Replaces the models and rebuilds the icons. Once the view is laid out again, it resets the
     * menu to closed and moves it off to the right by the new width.
     */
    public void updateChidView(List<JumpABusinessBaseModel> jumpABusinessBaseModelLists) {
        jumpABusinessBaseModelList.clear();
        jumpABusinessBaseModelList.addAll(jumpABusinessBaseModelLists);
        creteChildView();
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                isOpen = false;
                defaultWidth = TranslocationButtonLayout.this.getWidth();
                menuConstraintLayout.setTranslationX(defaultWidth);
            }
        });
    }

    public void setOnTranslocationButtonClickListener(OnTranslocationButtonClickListener onTranslocationButtonClickListener) {
        this.onTranslocationButtonClickListener = onTranslocationButtonClickListener;
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with attachToRoot false, so the view is added explicitly below after its
        // children have been looked up.
        View translocationButtonLayoutView = LayoutInflater.from(context).inflate(R.layout.view_translocation_button_layout, this, false);
        menuConstraintLayout = translocationButtonLayoutView.findViewById(R.id.view_translocation_button_layout_csllayout);
        creteChildView();
        gifImageView = translocationButtonLayoutView.findViewById(R.id.iv_view_translocation_button_layout_gif);
        // Posted because getWidth() is 0 until layout. Until this runs, defaultWidth stays 0, so
        // an early open would animate from 0 to 0.
        post(new Runnable() {
            @Override
            public void run() {
                isOpen = false;
                defaultWidth = TranslocationButtonLayout.this.getWidth();
                menuConstraintLayout.setTranslationX(defaultWidth);
            }
        });
        addView(translocationButtonLayoutView);
        gifImageView.setOnClickListener(this);
        gifImageView.setOnLongClickListener(this);
    }

    /**
     * Builds one 26x25 dp icon per model, with 15 dp outer margins at the row's ends and 5 dp on
     * each side between icons, so neighbours are 10 dp apart. A single model gets 15 dp on both
     * sides. Earlier icons are removed first, so repeated calls don't duplicate them.
     */
    private void creteChildView() {
        menuConstraintLayout.removeAllViews();
        for (int i = 0; i < jumpABusinessBaseModelList.size(); i++) {
            final JumpABusinessBaseModel jumpABusinessBaseModel = jumpABusinessBaseModelList.get(i);
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getInstance().dp2px(26), DensityUtils.getInstance().dp2px(25));
            //最开始
            if (i == 0) {
                params.leftMargin = DensityUtils.getInstance().dp2px(15);
            } else {
                params.leftMargin = DensityUtils.getInstance().dp2px(5);
            }
            //最后一个
            if (i + 1 == jumpABusinessBaseModelList.size()) {
                params.rightMargin = DensityUtils.getInstance().dp2px(15);
            } else {
                params.rightMargin = DensityUtils.getInstance().dp2px(5);
            }
            imageView.setLayoutParams(params);
            Glide.with(this).load(StringUtils.toAbsoluteUrl(jumpABusinessBaseModel.getPic())).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (onTranslocationButtonClickListener != null) {
                        onTranslocationButtonClickListener.onTranslocationButtonClick(jumpABusinessBaseModel);
                    }
                }
            });
            // Long-pressing an icon also starts a drag of the whole layout.
            imageView.setOnLongClickListener(this);
            menuConstraintLayout.addView(imageView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen Y is used because the view itself moves while dragging, which would shift
        // view-relative coordinates.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                isIntercept = false;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // The parent size is captured on each press; onTouchEvent does not move the
                    // view until both values are positive.
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is updated only once the threshold is crossed, so the 10 px is measured
                // from the press point. For example, a press at 500 followed by a move to 511
                // starts a drag.
                if (Math.abs(y - lastY) > 10) {
                    isIntercept = true;
                    lastY = y;
                }
                break;
        }
        // Once intercepting, this layout takes the rest of the gesture away from the child icons
        // and receives it in onTouchEvent.
        if (isIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        // Returns true for every event while attached, so the layout consumes presses that reach
        // it directly.
        if (null == getParent()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                isIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth <= 0) {
                    break;
                }
                int yy = rawY - lastY;
                float mY = getY() + yy;
                // These checks use the current position, not mY, and pull the view back into the
                // parent if it already lies outside.
                if (getY() < 0) {
                    mY = 0;
                } else if (getY() + getHeight() > parentHeight) {
                    mY = parentHeight - getHeight();
                }

                // Each move pins the view to the parent's right edge.
                setX(parentWidth - getWidth());
                // The final clamp keeps Y between 50 dp and the screen height minus 80 dp. For
                // example, if dp2px gives 150 and 240 px, a 1920 px screen allows Y from 150 to
                // 1680.
                float y = ScreenUtils.getInstance().getScreenHeight(mContext) - DensityUtils.getInstance().dp2px(80);
                if (mY > y) {
                    mY = y;
                } else if (mY < DensityUtils.getInstance().dp2px(50)) {
                    mY = DensityUtils.getInstance().dp2px(50);
                }
                setY(mY);
                // Updating lastY on every step makes each delta relative to the previous move.
                lastY = rawY;
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps during the 250 ms slide are dropped, so two animators never drive the translation
        // at the same time.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }
        if (v.getId() == R.id.iv_view_translocation_button_layout_gif) {
            if (!isOpen) {
                isOpen = true;
            } else {
                isOpen = false;
            }
            // Opening slides the row from defaultWidth to 0. Closing slides it from 0 to the
            // current width, which can differ from defaultWidth if the size changed.
            if (isOpen) {
                valueAnimator = ValueAnimator.ofInt(defaultWidth, 0);
                gifImageView.setImageResource(R.drawable.icon_widget_translocation_open);
            } else {
                gifImageView.setImageResource(R.drawable.icon_widget_translocation_close);
                valueAnimator = ValueAnimator.ofInt(0, getWidth());
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer margin = (Integer) animation.getAnimatedValue();
                    menuConstraintLayout.setTranslationX(margin);
                }
            });
            // The row is made visible before an opening slide starts and set GONE once a closing
            // slide ends, so the hidden row receives no touches.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isOpen) {
                        menuConstraintLayout.setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (isOpen) {
                        menuConstraintLayout.setVisibility(VISIBLE);
                    }
                }
            });
            valueAnimator.setDuration(250);
            valueAnimator.start();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed. Setting the flag makes
        // onInterceptTouchEvent claim the following events, so the press turns into a drag; the
        // next press resets the flag.
        isIntercept = true;
        return false;
    }
}
