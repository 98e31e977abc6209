/*
 * Confirmation screen shown after committee members are submitted, reached from
 * ReviewCommitteeManagementActivity.openResultPage. It loads no data, and its single bound button
 * only closes the screen. Because the management screen finishes itself when it opens this page,
 * closing here does not return to that screen.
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
import com.caltavio.gts.presenter.workbench.ReviewCommitteeManagementResultPresenter;

/**
 * 评委委员管理结果页
 */

public class ReviewCommitteeManagementResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public ReviewCommitteeManagementResultPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        // Lazily creates and caches the presenter so repeated calls return one instance.
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_committee_management_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("评审委管理");
    }
    protected ReviewCommitteeManagementResultPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReviewCommitteeManagementResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Just closes this screen, with no navigation of its own.
                ReviewCommitteeManagementResultActivity.this.finish();
            }
        });
    }



    @Override
    public void initData() {

    }

}
