/*
 * Builds a full-screen bottom popup with one text row per CommonBottomBean plus a cancel row, all
 * wired to this object as click listener. The constructor inflates everything at once. toggle
 * shows or hides the window, and onClick reports the tapped row's position, or -1 for cancel, to
 * the optional listener before always dismissing.
 */
package com.caltavio.gts.ui.widget.popup;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.model.CommonBottomBean;
import com.caltavio.utilslibrary.ScreenUtils;

import java.util.List;

public class CommonBottomPopup implements View.OnClickListener {

    private Activity activity;
    private View anchorView;
    private PopupWindow popupWindow;
    private TextView cancelView;

    private List<CommonBottomBean> items;
    private OnItemClickListener listener;

    /**
     * The listener may stay null. Clicks then only dismiss the popup.
     */
    public void setOnStaleyRenewItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * initView runs here and reads items straight away, so items must be non-null. Changes to the
     * list after construction are not reflected in the rows.
     */
    public CommonBottomPopup(Activity activity, View anchorView, List<CommonBottomBean> items) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.items = items;
        initView();
    }

    private void initView() {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popuwindow_common_bottom, null, false);
        LinearLayout ll_popuwindow_common_bottom = contentView.findViewById(R.id.ll_popuwindow_common_bottom);

        // Every row reuses the same layout and therefore the same view id. The tag set below is
        // what tells rows apart in onClick.
        for (int i = 0; i < items.size(); i++) {
            CommonBottomBean item = items.get(i);
            View view_popuwindow_item_staley = activity.getLayoutInflater().inflate(R.layout.view_popuwindow_item_staley, ll_popuwindow_common_bottom, false);
            TextView tv_view_popuwindow_item_staley = view_popuwindow_item_staley.findViewById(R.id.tv_view_popuwindow_item_staley);
            tv_view_popuwindow_item_staley.setText(item.getName());
            // The tag holds the bean's getPostion value, not the loop index. Two beans with the
            // same value report the same position.
            tv_view_popuwindow_item_staley.setTag(item.getPostion());
            tv_view_popuwindow_item_staley.setOnClickListener(this);
            ll_popuwindow_common_bottom.addView(view_popuwindow_item_staley);
        }

        cancelView = contentView.findViewById(R.id.tv_popuwindow_staley_renew_cancle);
        cancelView.setOnClickListener(this);
        LinearLayout.LayoutParams cancelLayoutParams = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
        // Setting the bottom margin to the navigation bar height keeps the cancel row clear of the
        // bar, since the window is not clipped to the screen on newer APIs.
        cancelLayoutParams.bottomMargin = ScreenUtils.getInstance().getNavigationBarHeight(BaseApplication.getInstance().getNavigationBarId(), activity);
        cancelView.setLayoutParams(cancelLayoutParams);

        // The window is screen-wide and as tall as the screen, and it is focusable. The inflated
        // layout therefore covers the whole display, and its rows sit at the bottom.
        popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance().getScreenHeight((Context) activity), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Turning clipping off on API levels above 21 lets the window extend past the screen
        // bounds, for example behind the navigation bar.
        if (Build.VERSION.SDK_INT > 21) {
            this.popupWindow.setClippingEnabled(false);
        }

        // Touching the content area outside the items closes the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentView != null && contentView.isShown())
                    popupWindow.dismiss();
                // Returning false leaves the touch unconsumed after the dismiss call.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    public void toggle() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The popup is anchored to the anchor view's window at the bottom, with zero offsets.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view_popuwindow_item_staley:
                // The cast expects the Integer tag set in initView.
                if (listener != null) listener.onItemClick((Integer) view.getTag());
                break;
            case R.id.tv_popuwindow_staley_renew_cancle:
                // -1 marks cancel, so valid item positions should not use that value.
                if (listener != null) listener.onItemClick(-1);
                break;
            default:
                break;
        }
        // Every click dismisses, including unmatched ids and clicks with no listener set.
        popupWindow.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
