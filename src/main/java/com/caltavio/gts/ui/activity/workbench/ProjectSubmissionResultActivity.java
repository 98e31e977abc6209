/*
 * Shows the confirmation screen after a project is submitted for approval. It sets the title,
 * makes the status-bar text dark and closes itself when the back-to-workbench text is tapped. The
 * presenter is created once and reused on any later createPresenter call.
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
import com.caltavio.gts.presenter.workbench.ProjectSubmissionResultPresenter;

/**
 * @PackageName com.caltavio.gts.ui.activity.workbench
 * @Description 立项提交成功界面
 */
public class ProjectSubmissionResultActivity extends BaseActivity {
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public ProjectSubmissionResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp, so the presenter field and the returned presenter are the same
        // instance.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("立项提交");
    }

    /**
     * @Description: 第一次执行创建Presenter
     */
    protected ProjectSubmissionResultPresenter restartApp() {
        // Creates a presenter only while the field is null; later calls return the existing one.
        if (null == presenter) {
            presenter = new ProjectSubmissionResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes this screen; the screen underneath, if any, is shown again.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_submission_result;
    }
}
