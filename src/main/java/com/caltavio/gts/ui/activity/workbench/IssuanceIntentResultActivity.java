/*
 * Shows the confirmation screen after an intent letter is submitted, with one control that closes
 * the screen. It supplies BaseActivity with its layout and a lazily built presenter, sets its
 * header title after init, and loads no data.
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
import com.caltavio.gts.presenter.workbench.IssuanceIntentResultPresenter;

/**
 * 意向书提交成功
 */

public class IssuanceIntentResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public IssuanceIntentResultPresenter resultPresenter;

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("上传意向书");
    }

    /**
     * Creates the presenter on the first call and returns the same instance afterwards, so
     * createPresenter and the resultPresenter field refer to one object.
     */
    protected IssuanceIntentResultPresenter restartApp() {
        if (resultPresenter == null) {
            resultPresenter = new IssuanceIntentResultPresenter();
        }
        return resultPresenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true,0);
        // finish closes this screen and returns the user to whatever activity lies below it in the
        // back stack.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty because the screen only shows its layout content.
     */
    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issuance_intent_result;
    }
}
