/*
 * Shows an industry list in a bottom popup and reports the tapped item. The constructor builds the
 * list view, adapter and popup once. Each showPopup call fetches the list from the server, refills
 * the shared industries list that the adapter reads, and only then shows the popup at the bottom
 * of parent. Tapping an item calls the listener, if one is set, and closes the popup. When the
 * request fails, a toast is shown and the popup stays hidden.
 */
package com.caltavio.gts.ui.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.IndustryBean;
import com.caltavio.gts.ui.adapter.user.IndustryAdapter;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业选择: 底部弹出的行业列表, 选中后交给 OnIndustrySelectListener
 */
public class IndustryPickerDialog {

    private final Activity activity;
    private final View parent;
    private PopupWindow popupWindow;
    private final IndustryAdapter adapter;
    /**
     * The adapter was given this instance, so it is refilled in place rather than replaced.
     */
    private final List<IndustryBean> industries = new ArrayList<>();
    private OnIndustrySelectListener listener;

    public IndustryPickerDialog(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_industry_picker, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_industry);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IndustryAdapter(R.layout.item_industry, industries);
        // popupWindow is assigned after this lambda, but taps can only arrive once the popup is
        // shown, so it is set by then.
        adapter.setOnReceiveOnClickListener(item -> {
            if (listener != null) {
                listener.onIndustrySelected(item);
            }
            popupWindow.dismiss();
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * With a null listener, taps still close the popup but report nothing.
     */
    public void setOnStaleyRenewClickListener(OnIndustrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * 取行业列表后在页面底部弹出
     */
    public void showPopup() {
        NetworkManager.getInstance().getWithParams(AppConfig.buildUrl("/system/industry/list"), null,
                (message, code, data) -> {
                    // The reply may arrive after the screen has started finishing; showing a popup
                    // then would attach to a dying window, so the result is dropped.
                    if (activity.isFinishing()) {
                        return;
                    }
                    industries.clear();
                    // Parses the response data as a JSON array of IndustryBean and replaces the
                    // old entries.
                    industries.addAll(new Gson().<List<IndustryBean>>fromJson(data.toString(),
                            new TypeToken<List<IndustryBean>>() {
                            }.getType()));
                    adapter.notifyDataSetChanged();
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }, new FailureCallback() {
                    @Override
                    public void onAuthFailure(int code, String message) {
                        ToastUtils.showFailToast(activity, message);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showFailToast(activity, message);
                    }
                }, null);
    }

    public interface OnIndustrySelectListener {
        void onIndustrySelected(IndustryBean bean);
    }
}
