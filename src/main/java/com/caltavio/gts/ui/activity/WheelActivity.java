/*
 * Shows a demo scroll wheel: initView fills a list of thirty labels and hands it to the WheelView
 * bound from the layout, together with a highlight color and an offset of 2. The activity runs
 * without a presenter.
 */
package com.caltavio.gts.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.AppBasePresenter;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.widgetlibrary.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelActivity extends BaseActivity {

    private List<String> items;

    @BindView(R.id.activity_wheel)
    WheelView wheelView;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("滚动");
    }

    @Override
    protected void initView() {
        items = new ArrayList<>();
        // Produces labels suffixed 0 through 29, thirty entries in order.
        for (int i = 0; i < 30; i++) {
            items.add("啦啦啦" + i);
        }

        wheelView.setOffset(2);
        wheelView.setChoiseColor(getResources().getColor(R.color.blue_00AAFF));
        wheelView.setItems(items);
        // The listener receives the index and label of the chosen entry but does nothing with
        // them.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
    }

    protected AppBasePresenter restartApp() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wheel;
    }

    @Override
    public void initData() {

    }
}
