/*
 * Shows the page reached after a review meeting is created. It sets the header title and dark
 * status-bar text, and its only action, the back-to-workbench text, closes the page. The presenter
 * is created lazily and handed to BaseActivity through createPresenter().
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
import com.caltavio.gts.presenter.workbench.CreateReviewMeetingResultPresenter;

/**
 * 创建评审会结果页
 **/
public class CreateReviewMeetingResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public CreateReviewMeetingResultPresenter presenter;

    /**
     * Returns the existing presenter or creates it on the first call, so repeated calls share one
     * instance.
     */
    protected CreateReviewMeetingResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new CreateReviewMeetingResultPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this page and returns to whatever activity lies beneath it in the
                // task.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_review_meeting_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("创建评审会");
    }

    @Override
    public void initData() {

    }
}
