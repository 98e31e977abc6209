/*
 * Confirmation screen shown after publishing; its single button closes it. Its presenter is built
 * lazily once and handed to the base class through createPresenter, and the page has no data to
 * load.
 */
package com.caltavio.gts.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.ReleaseResultPresenter;

public class ReleaseResultActivity extends BaseActivity {
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public ReleaseResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("发布");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_result;
    }

    /**
     * Creates the presenter on the first call and returns that same instance afterwards.
     */
    protected ReleaseResultPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReleaseResultPresenter();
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
                // Only finishes this screen. When it was opened through
                // ReleaseActivity.navigateToResult, that activity has already finished, so the
                // user returns to whatever started it.
                finish();
            }
        });
    }
}
