/*
 * Shows one application's project parameters as read-only text: requirement, amount, term, rate,
 * measures, description and operator suggestion. Every value comes from the LiXiangBean passed to
 * the constructor and is written once in initView. When the no-argument constructor was used, the
 * text views keep whatever the layout defines.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.workbench.ProjectInformationPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;

/**
 * Des:项目参数
 */
public class ProjectInformationFragment extends BaseFragment {

    /**
     * Created on first use by getPresenter; createPresenter passes that same instance to the base
     * class.
     */
    private ProjectInformationPresenter presenter;
    @BindView(R.id.tv_guarantee_demand)
    TextView mTvGuaranteeDemand;
    @BindView(R.id.tv_apply_amount)
    TextView mTvApplyAmount;
    @BindView(R.id.tv_guarantee_period)
    TextView mTvGuaranteePeriod;
    @BindView(R.id.tv_guarantee_rate)
    TextView mTvGuaranteeRate;
    @BindView(R.id.tv_guarantee_measures)
    TextView mTvGuaranteeMeasures;
    @BindView(R.id.tv_project_introduction)
    TextView mTvProjectIntroduction;
    @BindView(R.id.tv_operator_comments)
    TextView mTvOperatorComments;


    /**
     * Null when the fragment is made through the no-argument constructor, in which case initView
     * writes nothing.
     */
    VouchforApplyDetailBean.LiXiangBean projectDetail;


    public ProjectInformationFragment() {
    }

    public ProjectInformationFragment(VouchforApplyDetailBean.LiXiangBean projectDetail) {
        this.projectDetail = projectDetail;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_information, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected ProjectInformationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ProjectInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View view) {
        if (projectDetail != null) {
            // Plain text fields pass through nullToEmpty so a missing value shows blank instead of
            // failing.
            mTvGuaranteeDemand.setText(StringUtils.nullToEmpty(projectDetail.getRequirement()));
            // Amount gets a 万元 suffix, term a 个月 suffix and rate a percent sign; an amount of 50,
            // a term of 12 and a rate of 1.5 show as "50 万元", "12 个月" and "1.5%".
            mTvApplyAmount.setText(String.format("%s 万元", projectDetail.getAmount()));
            mTvGuaranteePeriod.setText(String.format("%s 个月", projectDetail.getTimeLimit()));
            mTvGuaranteeRate.setText(projectDetail.getRate() + "%");
            mTvGuaranteeMeasures.setText(StringUtils.nullToEmpty(projectDetail.getMeasure()));
            mTvProjectIntroduction.setText(StringUtils.nullToEmpty(projectDetail.getDescription()));
            mTvOperatorComments.setText(StringUtils.nullToEmpty(projectDetail.getSuggestion()));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
    }

    @Override
    public boolean isSetupEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
