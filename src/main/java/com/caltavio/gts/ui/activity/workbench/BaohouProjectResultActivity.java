/*
 * Shows a titled screen with a single label that closes the activity when tapped; the activity
 * requests no data itself, and its presenter is only created through createPresenter.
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
import com.caltavio.gts.presenter.workbench.BaohouProjectResultPresenter;

/**
 * 保后检查状态提交
 */
public class BaohouProjectResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public BaohouProjectResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        setTitleHeader("保后检查");
    }

    /**
     * Returns the existing presenter when one is set and creates one only when the field is null.
     */
    protected BaohouProjectResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new BaohouProjectResultPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohou_project_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        // finish() just returns to the activity below on the back stack; no result is passed back.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
