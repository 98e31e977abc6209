/*
 * Shows the final screen after a contract issuance, with a single button that closes it. The
 * layout comes from getLayoutId, and the presenter is created lazily through createPresenter.
 * initView sets up the status bar and the button's click handler.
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
import com.caltavio.gts.presenter.workbench.ContractIssuanceResultPresenter;

public class ContractIssuanceResultActivity extends BaseActivity {

    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    /**
     * Created on first use by getPresenter; createPresenter returns this same instance.
     */
    public ContractIssuanceResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, then init(), then the header title is set.
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("创建担保合同");
    }

    protected ContractIssuanceResultPresenter getPresenter() {
        // The null check means repeated calls return the same presenter rather than a new one each
        // time.
        if (presenter == null) {
            presenter = new ContractIssuanceResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // The back-to-workbench button only finishes this activity; it starts no other screen.
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This screen loads no data; the method exists only to satisfy the base class.
     */
    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_issuance_result;
    }
}
