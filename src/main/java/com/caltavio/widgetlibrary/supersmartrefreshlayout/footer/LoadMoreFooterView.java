/*
 * A SmartRefreshLayout footer built in code as a centered horizontal row, with a small spinner
 * followed by gray 14sp text. The refresh layout calls onStateChanged, onFinish and setNoMoreData
 * as loading goes on; each one swaps the label string, and the no-more-data case also hides or
 * restores the spinner. The drag, animation, color and initialization callbacks are empty, so the
 * footer does not react to pull distance.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltavio.utilslibrary.DensityUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LoadMoreFooterView extends LinearLayout implements RefreshFooter {

    /**
     * The context is kept for string and color lookups in the later callbacks.
     */
    private Context mContext;
    private TextView mHeaderText;
    private ProgressBar progressBar;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Passing progressBarStyleSmall as the default style attribute gives a small spinner,
        // whose indeterminate drawable is then replaced.
        progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        Drawable progressBarDrawable = mContext.getResources().getDrawable(R.drawable.brvah_sample_footer_loading_progress);
        progressBar.setIndeterminateDrawable(progressBarDrawable);
        LayoutParams pbLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(pbLayoutParams);

        LayoutParams tvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mHeaderText = new TextView(mContext);
        mHeaderText.setTextColor(mContext.getResources().getColor(R.color.gray_A8A8A8));
        // The plain float overload of setTextSize takes sp units.
        mHeaderText.setTextSize(14);
        mHeaderText.setText(ResourceUtils.getString(mContext, R.string.brvah_loading));
        mHeaderText.setLayoutParams(tvLayoutParams);

        addView(progressBar);
        addView(mHeaderText);

        // The cast holds because LayoutParams inside a LinearLayout subclass resolves to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        lp1.setMargins(0, 0, DensityUtils.getInstance().dp2px(4), 0);
        progressBar.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
        // The text's 4dp trailing margin counts toward the centered width, so the spinner and text
        // as a pair sit 2dp left of true center.
        lp2.setMargins(0, 0, DensityUtils.getInstance().dp2px(4), 0);
        mHeaderText.setLayoutParams(lp2);
    }

    /**
     * The footer shows no feedback while being dragged.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // With no more data the spinner hides and the bottom-line text appears; otherwise the
        // spinner returns with the completion text.
        if (noMoreData) {
            progressBar.setVisibility(GONE);
            mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_i_am_bottom_line));
        } else {
            progressBar.setVisibility(VISIBLE);
            mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_pre_load_complete));
        }
        // Returning true tells the refresh layout that this footer handles the no-more-data
        // display itself.
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means the layout does not send horizontal drag offsets to
        // onHorizontalDrag.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * The footer never opens itself.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The finish result picks between the completion text and the failure text.
        if (success) {
            mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_pre_load_complete));
        } else {
            mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_load_failed));
        }
        // Zero milliseconds of finish animation, so the layout can close the footer right away.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None, PullDownToRefresh, Refreshing and ReleaseToRefresh all set the loading text, while
        // any other state, including the pull-up and loading states, leaves the label unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_pre_load_loading));
                break;
            case Refreshing:
                mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_pre_load_loading));
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(ResourceUtils.getString(mContext, R.string.widget_pre_load_loading));
                break;
        }
    }
}
