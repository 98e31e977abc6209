/*
 * A wheel-picker popup that lets the user choose one string from a titled list. init inflates the
 * layout, feeds the items into a WheelView, and hands the content view to the AbsHMatchPopuWindow
 * base. The wheel's selection callback keeps selectedItem current. The right button reports that
 * value to the listener and closes the popup, while the left button only closes it.
 */
package com.caltavio.gts.ui.widget.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.WheelView;
import com.caltavio.widgetlibrary.popuwindow.base.AbsHMatchPopuWindow;

import java.lang.ref.WeakReference;
import java.util.List;

public class ConclusionPopupWindow extends AbsHMatchPopuWindow implements View.OnClickListener {

    private WeakReference<Activity> activityRef;
    private String title;
    private List<String> items;
    private String selectedItem;
    private WheelView wheelView;
    private ConclusionPopupWindow.OnLogisticsClickItemListener listener;

    public void setOnLogisticsClickItemListener(OnLogisticsClickItemListener listener) {
        this.listener = listener;
    }

    public ConclusionPopupWindow(Activity activity, String title, List<String> items) {
        this.activityRef = new WeakReference<>(activity);
        this.title = title;
        this.items = items;
        // With an empty list, selectedItem stays null. The right button then reports null unless
        // the wheel has fired onSelected.
        if (this.items.size() > 0)
            this.selectedItem = this.items.get(0);
        // init must run after title and items are assigned, because it reads both.
        init();
    }

    @Override
    public boolean isOpenSadTheme() {
        // Answers true only when the stored preference is exactly "dark". A missing key defaults
        // to "normal" and gives false.
        return AppHelper.getInstance().getPreferences().getString("special_pattern", "normal").equals("dark");
    }

    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityRef;
    }

    @Override
    public void init() {
        View contentView = activityRef.get().getLayoutInflater().inflate(R.layout.popuwindow_wheel, null);
        TextView tv_popuwindow_wheel_right = (TextView) contentView.findViewById(R.id.tv_popuwindow_wheel_right);
        TextView tv_popuwindow_wheel_left = (TextView) contentView.findViewById(R.id.tv_popuwindow_wheel_left);
        TextView tv_popuwindow_wheel_title = (TextView) contentView.findViewById(R.id.tv_popuwindow_wheel_title);
        tv_popuwindow_wheel_title.setText(this.title);
        wheelView = (WheelView) contentView.findViewById(R.id.popuwindow_logistics_wheelview);
        wheelView.setOffset(2);
        wheelView.setItems(items);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // This is the only place selectedItem changes after construction, so the confirm
                // value is the first item until the wheel reports a selection.
                selectedItem = item;
            }
        });
        tv_popuwindow_wheel_right.setOnClickListener(this);
        tv_popuwindow_wheel_left.setOnClickListener(this);

        // The content view goes to the base class here. The getPopupWindow() calls in onClick rely
        // on that having happened.
        initAbsPopuWindow(contentView);
    }

    @Override
    public boolean isClickEmptyPlaceClose() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popuwindow_wheel_right:
                // Without a listener, the right button neither reports nor dismisses. Only the
                // left button closes the popup then.
                if (listener != null) {
                    listener.onConfirm(this.selectedItem);
                    getPopupWindow().dismiss();
                }
                break;
            case R.id.tv_popuwindow_wheel_left:
                // The left button closes the popup without any callback, so the listener never
                // learns of a cancel.
                getPopupWindow().dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The dismiss hook from the base class is left empty, so closing the popup triggers nothing
     * here.
     */
    @Override
    public void OnPopuWindowDissListener() {

    }

    public interface OnLogisticsClickItemListener {
        void onConfirm(String selectedItem);
    }

}
