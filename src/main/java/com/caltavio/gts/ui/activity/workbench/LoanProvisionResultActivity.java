/*
 * Shows the final screen of loan preparation, titled 放款准备, with one button that closes it. The
 * presenter is created lazily through restartApp, and initData loads nothing.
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
import com.caltavio.gts.presenter.workbench.LoanProvisionResultPresenter;

public class LoanProvisionResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench; // 返回工作台

    public LoanProvisionResultPresenter presenter;
    @Override
    protected BasePresenter createPresenter() {
        // Returns the shared presenter instance, created on first use.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("放款准备");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_provision_result;
    }

    protected LoanProvisionResultPresenter restartApp(){
        if (presenter == null){
            presenter = new LoanProvisionResultPresenter();
        }
        return presenter;
    }


    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Closing this screen does not bring back the details form, because openResultPage
        // finished that screen when it opened this one.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
