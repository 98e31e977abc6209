/*
 * Shows the outcome of a project's review meeting: the same company and meeting details as the
 * voting screen, plus counts of agree, disagree and reconsider votes. The project id comes from
 * the launch extras, initData asks the presenter to load the details, and bindDetails fills the
 * views and caches the credit code. From here the user can enter the resolution, which also closes
 * this screen. The user can also open the comments table or the company portrait.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.ReviewMeetingResolutionDetailsPresenter;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * @Desc: 评审会决议
 */
public class ReviewMeetingResolutionDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created lazily by restartApp. initData uses it directly, so it must exist first.
     */
    public ReviewMeetingResolutionDetailsPresenter presenter;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_meeting_time)
    TextView mTtMeetingTime;
    @BindView(R.id.tv_meeting_place)
    TextView mTvMeetingPlace;
    @BindView(R.id.tv_matters_considered)
    TextView mTvMattersConsidered;

    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_reconsideration)
    TextView mTvReconsideration;
    @BindView(R.id.tv_resolution)
    TextView mTvResolution;
    @BindView(R.id.tv_view_comments)
    TextView mTvViewComments;
    @BindView(R.id.tv_disagreements)
    TextView mTvDisagreements;
    @BindView(R.id.tv_consent)
    TextView tvConsent;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    /**
     * Project id from the launch extras, 0 when none are given. It is passed on to the resolution
     * and comments screens.
     */
    int projectId = 0;
    /**
     * Null until bindDetails runs, and checked before the portrait opens.
     */
    String creditCode;

    /**
     * 绑定presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        // Returns the same cached instance as restartApp, so the base class and the field share
        // one presenter.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // projectId is read before init() runs, so it is already set for any setup that init
        // performs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("评审会决议");

    }
    /**
     * Builds the presenter on the first call only; later calls return the cached one.
     */
    protected ReviewMeetingResolutionDetailsPresenter restartApp() {
        if (presenter == null){
            presenter=new ReviewMeetingResolutionDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout,true,0);
        // Only these three views react to taps. The count views only display data.
        mTvResolution.setOnClickListener(this);
        mTvViewComments.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loads the details for projectId, which is 0 when no extras arrived.
        presenter.loadDetails(projectId);
    }

    /**
     * Fills the views from the loaded details, passing most text through nullToEmpty so a missing
     * value shows blank. creditCode is cached for the portrait button, and data itself must not be
     * null.
     */
    public void bindDetails(ResponsibleInvestigationDetails data) {
        creditCode=data.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(data.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf(data.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(data.getDescription()));
        mTvInvestigationState.setText(getStatusText(data.getStatus()));
        String updateTime = data.getUpdateTime();
        mTtMeetingTime.setText(StringUtils.nullToEmpty(data.getMeetingTime()));
        mTvMeetingPlace.setText(StringUtils.nullToEmpty(data.getMeetingAddress()));
        mTvMattersConsidered.setText(StringUtils.nullToEmpty(data.getMettingDesc()));
        // The three vote counts are shown as delivered, and a null count is shown blank.
        mTvReconsideration.setText(StringUtils.nullToEmpty(data.getReconsiderCount()));
        mTvDisagreements.setText(StringUtils.nullToEmpty(data.getRefuseCount()));
        tvConsent.setText(StringUtils.nullToEmpty(data.getAgreeCount()));
        mTvData.setText(updateTime);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_meeting_resolution_details;
    }

    /**
     * Opens the result screen and finishes this one, so Back does not return here.
     */
    public void openResultPage(){
        startActivity(ReviewMeetingResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that ClickUtils judges too soon after the last one, which prevents opening
        // duplicate screens.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_resolution:
                Bundle bundle=new Bundle();
                bundle.putInt("projectId",projectId);
                startActivity(ResolutionInputActivity.class,bundle);
                // Finishing here removes this screen from the back stack after the resolution
                // input opens. The comments case below keeps it.
                finish();
                break;
            case R.id.tv_view_comments:
                Bundle bundle1=new Bundle();
                bundle1.putInt("projectId",projectId);
                startActivity(ViewCommentsTableActivity.class,bundle1);
                break;
            case R.id.tv_corporate_portrait:
                // A missing credit code, because the details are not loaded or none came back,
                // blocks the portrait and shows a toast instead.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
        }
    }

    /**
     * Returns the id from the extras, or 0 if none were given.
     */
    public int getProjectId() {
        return projectId;
    }
}
