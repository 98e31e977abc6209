/*
 * Shows the outcome screen of a risk control review, whose single button closes the screen. The
 * presenter is created lazily and handed to the base class, and `initData` does nothing here.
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
import com.caltavio.gts.presenter.workbench.RiskControlReviewResultPresenter;

public class RiskControlReviewResultActivity extends BaseActivity {
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;
    public RiskControlReviewResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the instance held in `presenter`, so this field and the base class share one
        // presenter object.
        return restartApp();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("风控审查");
    }

    protected RiskControlReviewResultPresenter restartApp() {
        // Lazy creation means repeated calls return the same presenter instead of building a new
        // one.
        if (presenter == null) {
            presenter = new RiskControlReviewResultPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_control_review_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `finish()` closes only this screen, and the user returns to whatever is beneath
                // it in the back stack.
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }
}
