/*
 * Shows the end screen of the assign-reviewers flow under the title "风控审查". Its only interaction
 * is a back-to-workbench text that closes the activity. The presenter is created lazily and shared
 * by createPresenter and any later getPresenter call, and initData does nothing.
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
import com.caltavio.gts.presenter.workbench.AssignReviewersResultPresenter;

public class AssignReviewersResultActivity extends BaseActivity {
    /**
     * Stays null until getPresenter runs; createPresenter goes through getPresenter, so only one
     * instance is made.
     */
    public AssignReviewersResultPresenter presenter;

    @BindView(value=R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("风控审查");
    }

    protected AssignReviewersResultPresenter getPresenter(){
        if (presenter==null){
            presenter = new AssignReviewersResultPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // This only finishes and starts no new screen, so the user lands on whatever
              // activity lies beneath in the back stack.
              finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_reviewers_result;
        
    }
}
