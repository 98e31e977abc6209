/*
 * Shows a confirmation screen under a resolution title, reuses the project submission result
 * layout, loads no data, creates its presenter lazily, and offers one button that closes the
 * screen.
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
import com.caltavio.gts.presenter.workbench.ReviewMeetingResolutionResultPresenter;

public class ReviewMeetingResolutionResultActivity extends BaseActivity {
  /**
   * Created on the first restartApp call and returned again on later calls.
   */
  public ReviewMeetingResolutionResultPresenter presenter;
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    /**
     * 绑定presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("决议");

    }
    protected ReviewMeetingResolutionResultPresenter restartApp() {
        if (presenter == null){
            presenter=new ReviewMeetingResolutionResultPresenter();
        }
        return presenter;
    }
    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout,true,0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen is the button's only job; no result is passed back.
                finish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        // This layout is shared with the project submission result screen, and it must contain
        // tv_back_workbench or binding fails.
        return R.layout.activity_project_submission_result;
    }

    /**
     * Nothing to load; the screen shows only static content.
     */
    @Override
    public void initData() {

    }


}
