/*
 * Release-approval detail screen: it loads a project by the id from the intent and fills the
 * enterprise fields, update time, release description and annex list from the result. The credit
 * code and release id are taken from that result, not from the intent. The portrait button uses
 * the credit code. The submit button passes the project id and release id to the approval input
 * screen and closes this one. Tapping an annex removes it from two selection lists and redraws the
 * list.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.UnprotectedApproveDetailsPresenter;
import com.caltavio.gts.model.workbench.ReportBean;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.adapter.workbench.BaohouAnnexAdapter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class UnprotectedApproveDetailsActivity extends BaseActivity implements View.OnClickListener {
    public static final String JIE_BAO_ID_KEY = "jieBaoId";
    public UnprotectedApproveDetailsPresenter presenter;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    /**
     * projectId comes from the intent, while jieBaoId and creditCode stay at their defaults (0 and
     * null) until showDetails runs.
     */
    int projectId;
    int jieBaoId;
    String creditCode;
    /**
     * Backing list shared with annexAdapter; showDetails refills it in place so the adapter sees
     * the change.
     */
    List<ReportBean> annexes = new ArrayList<>();
    BaohouAnnexAdapter annexAdapter;
    /**
     * The selection lists are kept in step: a report and its resource id are removed together in
     * the annex click handler.
     */
    List<ReportBean> selectedReports = new ArrayList<>();
    List<Integer> selectedResourceIds = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("解保审批");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unprotected_approve_details;
    }

    protected UnprotectedApproveDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new UnprotectedApproveDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        annexAdapter = new BaohouAnnexAdapter(this, annexes);
        annexAdapter.setOnReceiveOnClickListener(new BaohouAnnexAdapter.BaohouAnnexClickListener() {
            @Override
            public void onItemClick(ReportBean annexBean) {
                // Removes the report by equals, then drops every stored id equal to the annex's
                // resource id.
                selectedReports.remove(annexBean);
                for (int i = 0; i < selectedResourceIds.size(); i++) {
                    if (selectedResourceIds.get(i).intValue() == annexBean.getResourceId()) {
                        selectedResourceIds.remove(i);
                    }
                }
                annexAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(annexAdapter);

        mTvSubmission.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadProjectDetail(projectId);
    }

    /**
     * Fills the screen from a loaded project. Only a non-null release section replaces the
     * annexes, release id and description; otherwise the earlier values stay.
     */
    public void showDetails(ResponsibleInvestigationDetails details) {
        // Kept so the portrait button can use it later; a null or empty code blocks that action.
        creditCode = details.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(details.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(details.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(details.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(details.getDescription()));
        mTvInvestigationState.setText(getStatusText(details.getStatus()));
        String time = details.getUpdateTime();
        mTvData.setText(time);
        ResponsibleInvestigationDetails.JieBaoBean jieBao = details.getJiebao();
        if (jieBao != null) {
            // Set here, so tapping submit before details arrive sends jieBaoId 0.
            jieBaoId = jieBao.getJieBaoId();
            annexes.clear();
            // A null resource list leaves the annex list empty, because it was cleared just above.
            if (jieBao.getResources() != null)
                annexes.addAll(jieBao.getResources());
            annexAdapter.notifyDataSetChanged();
            mTvDescription.setText(StringUtils.nullToEmpty(jieBao.getDescription()));
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored, so a double tap can't start two input screens.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_corporate_portrait:
                // Shows an error toast instead of opening the portrait when the enterprise data
                // has no credit code.
                if (StringUtils.isEmpty(creditCode))
                    ToastUtils.showFailToast(this, "企业信息不完整");
                else
                    openCompanyPortrait(creditCode);
                break;
            case R.id.tv_submission:
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                bundle.putInt("jieBaoId", jieBaoId);
                startActivity(UnprotectedApprovalInputActivity.class, bundle);
                // Finishing here means going back from the input screen skips this details screen.
                finish();
                break;
        }
    }
}
