/*
 * Confirmation screen for a review meeting whose only action is a back-to-workbench link that
 * closes the screen. It loads nothing: initData is empty, and the presenter is created through
 * createPresenter but never called in this class.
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
import com.caltavio.gts.presenter.workbench.ReviewMeetingResultPresenter;

public class ReviewMeetingResultActivity extends BaseActivity{
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    public ReviewMeetingResultPresenter presenter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("评审会");
    }

    /**
     * Returns one shared presenter, creating it on the first call.
     */
    protected ReviewMeetingResultPresenter providePresenter() {
        if (presenter == null) {
            presenter = new ReviewMeetingResultPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_meeting_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hands control back to whichever screen is beneath this one in the back
                // stack.
                finish();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void initData() {

    }
}
