/*
 * Shows the confirmation page reached after a release application is submitted, with a single
 * button that closes the page. It has no data to load, and its presenter is created lazily the
 * same way as on the details page.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.UnprotectedResultPresenter;

/**
 * 解保结果页
 */
public class UnprotectedResultActivity extends BaseActivity {

    public UnprotectedResultPresenter presenter;

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unprotected_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        setTitleHeader("解保");
    }

    /**
     * Returns the existing presenter, or creates it on the first call.
     */
    protected UnprotectedResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new UnprotectedResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this page closes; the details page already finished itself when it opened
                // this one.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
