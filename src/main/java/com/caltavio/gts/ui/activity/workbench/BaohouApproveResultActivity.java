/*
 * Shows the approval result screen, whose only action is a "back to workbench" label that finishes
 * the activity. The presenter is created lazily as in the other approval screens, and initData is
 * empty, so this screen loads no data.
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
import com.caltavio.gts.presenter.workbench.BaohouApproveResultPresenter;

/**
 * 保后审批结果
 */
public class BaohouApproveResultActivity extends BaseActivity {
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    /**
     * Created on first call to restartApp and reused after that.
     */
    public BaohouApproveResultPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs before the title is set, matching the order used by the other approval
        // screens.
        init();
        setTitleHeader("审批");
    }

    protected BaohouApproveResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new BaohouApproveResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Finishing only closes this screen; where the user lands depends on what is still on the
        // back stack.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty: everything shown here comes from the layout.
     */
    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohou_approve_result;
    }
}
