/*
 * Shows the premium confirmation result with a button that closes the screen. The presenter is
 * created lazily through restartApp, and initData loads nothing.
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
import com.caltavio.gts.presenter.workbench.PremiumRecognitionResultPresenter;

/**
 * 描述：保费确认结果
 */

public class PremiumRecognitionResultActivity extends BaseActivity {
    public PremiumRecognitionResultPresenter presenter;

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_premium_recognition_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("保费确认");
    }


    protected PremiumRecognitionResultPresenter restartApp() {
        if (presenter == null) presenter = new PremiumRecognitionResultPresenter();
        return presenter;
    }


    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout,true,0);

        // The details screen finishes itself when it opens this one, so finish here returns to
        // whatever lay below the details screen.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
