/*
 * Shows a screen from a fixed layout whose only behaviour is a back icon that finishes the
 * activity. It runs without a presenter.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;

public class FailVCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_why_fail_code;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();

        // Relies on ivBack having been bound before initView runs, or this call would throw a
        // NullPointerException. Finishing returns to whichever activity started this one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FailVCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter, and nothing here calls one.
        return null;
    }

}
