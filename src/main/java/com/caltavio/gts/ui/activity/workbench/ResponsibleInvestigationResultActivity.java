/*
 * A confirmation screen reached after submitting an investigation. Its only action, the back
 * button, closes the screen.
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
import com.caltavio.gts.presenter.workbench.ResponsibleInvestigationResultPresenter;

/*
 * 尽调结果
 * */
public class ResponsibleInvestigationResultActivity extends BaseActivity {
    @BindView(R.id.tv_back_workbench)
    TextView mTvBackWorkbench;

    public ResponsibleInvestigationResultPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the lazily created presenter, so the same instance is kept in the presenter
        // field.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("尽职调查");
    }


    /**
     * Creates the presenter on the first call only.
     */
    protected ResponsibleInvestigationResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new ResponsibleInvestigationResultPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_responsible_investigation_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvBackWorkbench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whatever screen lies beneath it in the back
                // stack.
                finish();
            }
        });
    }

    /**
     * Nothing is loaded; the screen shows only its layout.
     */
    @Override
    public void initData() {

    }
}
