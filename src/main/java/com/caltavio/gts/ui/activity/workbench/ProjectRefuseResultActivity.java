/*
 * Shows a fixed result screen inflated from activity_project_submission_result, whose only action,
 * the back-to-workbench text, finishes the activity. The presenter is created lazily by
 * restartApp, which createPresenter reuses. onCreate runs init before setting the header title,
 * and initView passes the header layout to the base class's status-bar setup.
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
import com.caltavio.gts.presenter.workbench.ProjectRefuseResultPresenter;

public class ProjectRefuseResultActivity extends BaseActivity {
    public ProjectRefuseResultPresenter presenter;
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating keeps the public presenter field and the presenter given to the base class
        // the same object.
        return restartApp();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("立项提交");
    }

    protected ProjectRefuseResultPresenter restartApp() {
        // The presenter is built once, on the first call; every later call returns that same
        // instance.
        if (presenter == null) {
            presenter = new ProjectRefuseResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectRefuseResultActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_submission_result;
    }
}
