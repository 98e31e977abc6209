/*
 * Shows the approval result screen. The base activity builds the page from getLayoutId, and the
 * presenter is created lazily through getPresenter. The single back link closes this screen,
 * returning to the activity below it in the stack.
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
import com.caltavio.gts.presenter.workbench.ContractApprovalResultPresenter;

public class ContractApprovalResultActivity extends BaseActivity {

    //绑定控件
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    /**
     * presenter类的引用
     */
    public ContractApprovalResultPresenter presenter;


    /**
     * Delegates to getPresenter, so the base class and the public presenter field hold the same
     * instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("审批");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_approval_result;
    }

    /**
     * Creates the presenter on first use; later calls, including the one from createPresenter,
     * return that same object.
     */
    protected ContractApprovalResultPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ContractApprovalResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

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
