/*
 * Shows a fixed result screen whose only action, the back-to-workbench text, closes the activity.
 * The presenter is created lazily by restartApp, which createPresenter also uses. onCreate runs
 * init before setting the header title, and initView passes the header layout to the base class's
 * status-bar setup.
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
import com.caltavio.gts.presenter.workbench.ProjectJieBaoResultPresenter;

public class ProjectJieBaoResultActivity extends BaseActivity {
    public ProjectJieBaoResultPresenter presenter;
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating keeps the public presenter field and the presenter handed to the base class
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
        setTitleHeader("保后检查");
    }

    protected ProjectJieBaoResultPresenter restartApp() {
        // The presenter is created only on the first call; later calls return the existing
        // instance.
        if (presenter == null) {
            presenter = new ProjectJieBaoResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectJieBaoResultActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_jiebao_result;
    }
}
