/*
 * Shows one page of check history for a project: the first record of the page fills the text
 * fields, its audit entries fill a list and its attachments are kept for a separate screen. The
 * project id comes from the launching intent's extras, and every page request goes through
 * presenter.loadCheckHistory. showCheckHistory renders a CheckHistoryBean. It takes the current
 * page, and whether a previous or next page exists, from that response rather than from the
 * request. onClick uses those flags to ask for the neighbouring page, and it also opens the
 * attachment screen with the stored resource list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.CheckHistoryBean;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.presenter.workbench.BaohouCheckDetailsPresenter;
import com.caltavio.gts.ui.adapter.workbench.BaohouAuditAdapter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保后检查历史
 */
public class BaohouCheckDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each view field is filled from the layout by BaohouCheckDetailsActivity_ViewBinding;
     * mTvCompany is looked up under R.id.et_company rather than a tv_ id.
     */
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_last_inspection_time)
    TextView mTvLastInspectionTime;
    @BindView(R.id.tv_inspection_time)
    TextView mTvInspectionTime;
    @BindView(R.id.et_company)
    TextView mTvCompany;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_borrower)
    TextView mTvBorrower;
    @BindView(R.id.tv_loan_term)
    TextView mTvLoanTerm;
    @BindView(R.id.tv_credit_line)
    TextView mTvCreditLine;
    @BindView(R.id.tv_insured_balance)
    TextView mTvInsuredBalance;
    @BindView(R.id.tv_thye)
    TextView mTvThye;
    @BindView(R.id.tv_repayment_method)
    TextView mTvRepaymentMethod;
    @BindView(R.id.tv_business_file_check)
    TextView mTvBusinessFileCheck;
    @BindView(R.id.tv_managenormalization)
    TextView mTvManagenormalization;
    @BindView(R.id.tv_important_information)
    TextView mTvimportantInformation;
    @BindView(R.id.tv_risk_control_measures)
    TextView mTvRiskControlMeasures;
    @BindView(R.id.tv_cosponsor)
    TextView mTvCosponsor;
    @BindView(R.id.tv_annex)
    TextView mTvAnnex;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bt_next_page)
    Button mBtNextPage;
    @BindView(R.id.bt_previous_page)
    Button mBtPreviousPage;

    /**
     * Created lazily by restartApp, which createPresenter calls, so the same instance serves every
     * page request.
     */
    public BaohouCheckDetailsPresenter presenter;
    BaohouAuditAdapter auditAdapter;
    /**
     * Read from the intent extras in onCreate; it stays 0 when the activity was started without
     * extras, because Bundle.getInt returns 0 for a missing key.
     */
    int projectId;
    /**
     * Starts at 1 for the first request and is then overwritten with the page number each response
     * reports; the click handlers never change it themselves.
     */
    int currentPage = 1;
    /**
     * This is the same list instance the adapter was built with in initView, so it must be changed
     * in place, never reassigned.
     */
    List<CheckHistoryBean.AuditBean> auditList = new ArrayList<>();
    /**
     * Attachments of the shown record, handed to CheckAnnexActivity when the attachment label is
     * tapped; it stays empty until a page with resources arrives.
     */
    List<ReportBean> resourceList = new ArrayList<>();
    /**
     * Both flags stay false until the first response is shown, so the page buttons do nothing
     * before that.
     */
    boolean hasPrevious;
    boolean hasNext;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp, so a presenter that already exists is reused instead of
        // replaced.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // projectId is assigned before init() runs, so whatever init() sets off can already read
        // it through getProjectId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }

        init();
        setTitleHeader("检查历史");
    }

    /**
     * Returns the existing presenter when one is set and builds a new one only when the field is
     * null.
     */
    protected BaohouCheckDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new BaohouCheckDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baohou_check_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        auditAdapter = new BaohouAuditAdapter(this, auditList);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(auditAdapter);

        // The attachment label shares this activity as its listener, and onClick tells the three
        // views apart by id.
        mBtPreviousPage.setOnClickListener(this);
        mBtNextPage.setOnClickListener(this);
        mTvAnnex.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Requests whatever currentPage holds, which is 1 on the first load.
        presenter.loadCheckHistory(currentPage);
    }

    /**
     * Each of the three checks below returns before anything changes, which leaves the fields,
     * lists and page flags of the previous page in place.
     */
    public void showCheckHistory(CheckHistoryBean checkHistoryBean) {
        if (checkHistoryBean == null) {
            return;
        }

        List<CheckHistoryBean.ListsBean> listsBeans = checkHistoryBean.getLists();
        if (listsBeans == null || listsBeans.size() <= 0) {
            return;
        }

        // Only the first record of the page is shown; any further entries in getLists() are
        // ignored.
        CheckHistoryBean.ListsBean listsBean = listsBeans.get(0);
        if (listsBean == null) {
            return;
        }

        mTvData.setText(listsBean.getNowCheckTime());

        // Cleared first so that attachments from an earlier page don't carry over when the new
        // record has none.
        resourceList.clear();
        if (listsBean.getResources() != null) {
            resourceList.addAll(listsBean.getResources());
        }

        mTvLastInspectionTime.setText(StringUtils.nullToEmpty(listsBean.getLastCheckTime()));
        mTvInspectionTime.setText(StringUtils.nullToEmpty(listsBean.getNowCheckTime()));
        mTvCompany.setText(StringUtils.nullToEmpty(listsBean.getEnterpriseName()));
        // Money fields get the 万元 unit appended, so an amount of 500 shows as "500万元".
        mTvAmount.setText(String.format("%s万元", listsBean.getAmount()));
        mTvBorrower.setText(StringUtils.nullToEmpty(listsBean.getBorrower()));
        // Shows the loan term's start and end times joined by a long dash, for example "A——B".
        mTvLoanTerm.setText(String.format("%s——%s", StringUtils.nullToEmpty(listsBean.getStartTime()), StringUtils.nullToEmpty(listsBean.getEndTime())));
        mTvCreditLine.setText(String.format("%s万元", listsBean.getCreditLimit()));
        mTvInsuredBalance.setText(String.format("%s万元", listsBean.getWarrantAmount()));
        mTvThye.setText(String.format("%s万元", listsBean.getOtherBankAmount()));
        mTvRepaymentMethod.setText(StringUtils.nullToEmpty(listsBean.getRepaymentMethod()));
        mTvBusinessFileCheck.setText(StringUtils.nullToEmpty(listsBean.getCheckDescription()));
        mTvManagenormalization.setText(StringUtils.nullToEmpty(listsBean.getManageNormalization()));
        mTvimportantInformation.setText(StringUtils.nullToEmpty(listsBean.getInterview()));
        mTvRiskControlMeasures.setText(StringUtils.nullToEmpty(listsBean.getRiskMeasure()));
        mTvCosponsor.setText(StringUtils.nullToEmpty(listsBean.getCosponsor()));


        // The audit entries replace those of the page shown before in auditList, which is the
        // list the adapter was built with, so notifyDataSetChanged() is enough to show them.
        auditList.clear();
        if (listsBean.getAudit().size() > 0) {
            auditList.addAll(listsBean.getAudit());
        }
        auditAdapter.notifyDataSetChanged();

        // Button state follows the page the server reports, not the page that was requested. For
        // example, with pageCount 3, page 2 enables both buttons and page 3 disables next. Page 1
        // enables next only when pageCount is above 1. A page below 1 matches no branch and keeps
        // the previous flags.
        currentPage = checkHistoryBean.getPage();
        //第一页
        if (currentPage == 1) {
            hasPrevious = false;
            hasNext = checkHistoryBean.getPageCount() > 1;

            mBtPreviousPage.setBackground(ResourceUtils.getDrawable(this, R.drawable.icon_previous_page_gray));
            mBtNextPage.setBackground(ResourceUtils.getDrawable(this, hasNext ? R.drawable.icon_next_page_black : R.drawable.icon_next_page_gray));
        }
        //当前页大于1，小于总页数
        else if (currentPage > 1 && currentPage < checkHistoryBean.getPageCount()) {
            hasPrevious = true;
            hasNext = true;

            mBtPreviousPage.setBackground(ResourceUtils.getDrawable(this, R.drawable.icon_previous_page_black));
            mBtNextPage.setBackground(ResourceUtils.getDrawable(this, R.drawable.icon_next_page_black));
        }
        //最后一页
        else if (currentPage > 1 && currentPage >= checkHistoryBean.getPageCount()) {
            hasPrevious = true;
            hasNext = false;

            mBtPreviousPage.setBackground(ResourceUtils.getDrawable(this, R.drawable.icon_previous_page_black));
            mBtNextPage.setBackground(ResourceUtils.getDrawable(this, R.drawable.icon_next_page_gray));
        }

    }

    public int getProjectId() {
        return projectId;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick flags are dropped before any case runs.
        if (ClickUtils.isFastClick(this)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_annex:
                Bundle bundle = new Bundle();
                // The list goes into the bundle as Serializable; the ArrayList this field is
                // created with implements Serializable, so the cast holds.
                bundle.putSerializable("baohouResources", (Serializable) resourceList);

                startActivity(CheckAnnexActivity.class, bundle);
                break;
            case R.id.tv_submission:
                startActivity(BaohouApprovalInputActivity.class);
                finish();
                break;
            case R.id.bt_previous_page:
                // currentPage only moves once a response is shown, so two taps before it arrives
                // both ask for the same page; on page 2, for example, both request page 1.
                if (hasPrevious) {
                    presenter.loadCheckHistory(currentPage - 1);
                }
                break;

            case R.id.bt_next_page:
                if (hasNext) {
                    presenter.loadCheckHistory(currentPage + 1);
                }
                break;
        }
    }
}
