/*
 * Displays one company's basic details from a VouchforApplyDetailBean.BaseInfoBean passed to the
 * constructor; nothing is fetched, so loadData is empty. initView copies each field of baseInfo
 * into its bound TextView and keeps the business license URL. Tapping the license row opens
 * ViewPicturetActivity with that URL under the key pictureUrl, or shows a toast when the URL is
 * empty.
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
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.workbench.EssentialInformationPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.ViewPicturetActivity;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * 基本信息
 */
public class EssentialInformationFragment extends BaseFragment implements View.OnClickListener {

    private EssentialInformationPresenter presenter;
    @BindView(R.id.tv_registered_address)
    TextView mTvRegisteredAddress;
    @BindView(R.id.tv_business_address)
    TextView mTvBusinessAddress;
    @BindView(R.id.tv_tax_identification_code)
    TextView mTvTaxIdentificationCode;
    @BindView(R.id.tv_registered_capital)
    TextView mTvRegisteredCapital;
    @BindView(R.id.tv_paid_in_capital)
    TextView mTvPaidInCapital;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_nature_of_business)
    TextView mTvNatureOfBusiness;
    @BindView(R.id.tv_legal_representative)
    TextView mTvLegalRepresentative;
    @BindView(R.id.tv_business_license_photo)
    TextView mTvBusinessLicensePhoto;
    @BindView(R.id.tv_describe_requirements)
    TextView mTvDescribeRequirements;
    @BindView(R.id.tv_repayment_description)
    TextView mTvRepaymentDescription;
    @BindView(R.id.tv_guarantee_measures)
    TextView mTvGuaranteeMeasures;

    /**
     * Set only in initView from baseInfo; it stays null when baseInfo is null, which makes onClick
     * show the toast instead of opening a viewer.
     */
    String businessLicenseUrl;

    VouchforApplyDetailBean.BaseInfoBean baseInfo;

    /**
     * Leaves baseInfo null, so initView fills in no text and the license row only ever shows the
     * toast.
     */
    public EssentialInformationFragment() {
    }

    /**
     * The only way data enters this fragment; baseInfo must be set before initView runs for
     * anything to be shown.
     */
    public EssentialInformationFragment(VouchforApplyDetailBean.BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_essential_information, container, false);
    }

    /**
     * Lazily creates one presenter and returns that same instance on every later call.
     */
    protected EssentialInformationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new EssentialInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View self) {
        // With no baseInfo, the text views are left as they were inflated.
        if (baseInfo != null) {
            // Each value passes through StringUtils.nullToEmpty, so a null field is not handed
            // straight to setText.
            mTvRegisteredAddress.setText(StringUtils.nullToEmpty(baseInfo.getRegLocation()));
            mTvBusinessAddress.setText(StringUtils.nullToEmpty(baseInfo.getBusinessLocation()));
            mTvTaxIdentificationCode.setText(StringUtils.nullToEmpty(baseInfo.getCreditCode()));
            mTvRegisteredCapital.setText(StringUtils.nullToEmpty(baseInfo.getRegCapital()));
            mTvPaidInCapital.setText(StringUtils.nullToEmpty(baseInfo.getActualCapital()));
            mTvIndustry.setText(StringUtils.nullToEmpty(baseInfo.getIndustry()));
            mTvNatureOfBusiness.setText(StringUtils.nullToEmpty(baseInfo.getBusinessScope()));
            mTvDescribeRequirements.setText(StringUtils.nullToEmpty(baseInfo.getRequirement()));
            mTvLegalRepresentative.setText(StringUtils.nullToEmpty(baseInfo.getLegalPersonName()));
            mTvRepaymentDescription.setText(StringUtils.nullToEmpty(baseInfo.getRepayment()));
            mTvGuaranteeMeasures.setText(StringUtils.nullToEmpty(baseInfo.getMeasure()));
            // Kept as returned, without nullToEmpty; onClick checks it with StringUtils.isEmpty
            // instead.
            businessLicenseUrl = baseInfo.getBusinessLicenseUrl();
        }
        // Registered outside the null check, so the license row reacts to taps even when there is
        // no data.
        mTvBusinessLicensePhoto.setOnClickListener(this);
    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick flags against the base class's clickInterval are
        // dropped before the view id is examined.
        if (ClickUtils.isFastClick(clickInterval)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_business_license_photo:
                // With a null or empty URL, a toast is shown and the method returns without
                // opening the picture viewer.
                if (StringUtils.isEmpty(businessLicenseUrl)) {
                    ToastUtils.showToast(getHostActivity(), "暂无图片");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pictureUrl", businessLicenseUrl);
                openActivity(ViewPicturetActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

}
