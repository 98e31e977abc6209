/*
 * Shows one project's review-meeting details and lets the reviewer vote on it. onCreate takes the
 * project id from the launch extras, initData asks the presenter to load the details, and
 * bindDetails fills the views and caches the credit code. A tap on agree, reconsider or disagree
 * first requires written opinions. It then opens a password popup, and once the password is
 * entered the vote, the opinions, the password and the project id go out together through
 * presenter.audit. openResultPage moves on to the result screen and closes this one.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.presenter.workbench.ReviewMeetingDetailsPresenter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.AppLauncher;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc: 评审会详情
 */
public class ReviewMeetingDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created lazily by restartApp. initData and submitReview call it directly, so it must exist
     * before they run.
     */
    public ReviewMeetingDetailsPresenter presenter;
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
    @BindView(R.id.et_deliberation_opinions)
    EditText mEtDeliberationOpinions;
    @BindView(R.id.tv_meeting_time)
    TextView mTtMeetingTime;
    @BindView(R.id.tv_meeting_place)
    TextView mTvMeetingPlace;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_disagree)
    TextView mTvDisagree;
    @BindView(R.id.tv_matters_considered)
    TextView mTvMattersConsidered;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_reconsideration)
    TextView mTvReconsideration;
    @BindView(R.id.tv_project_annex)
    TextView mTvProjectAnnex;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.tv_open_meeting)
    TextView mTvOpenMeeting;
    @BindView(R.id.tv_importantnotes)
    TextView mTvImportantnotes;
    /**
     * Project id taken from the launch extras; it stays 0 when the activity starts without extras.
     */
    int projectId;
    /**
     * Null until bindDetails runs. The portrait button checks it with StringUtils.isEmpty before
     * using it.
     */
    String creditCode;
    private static final int REQUEST_CODE=100;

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
        setTitleHeader("评审会");

    }



    /**
     * Builds the presenter on the first call and returns the cached one on later calls, so
     * repeated calls never create a second instance.
     */
    protected ReviewMeetingDetailsPresenter restartApp() {
        if (presenter == null){
            presenter=new ReviewMeetingDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Only these six views take clicks, and each of them is routed through onClick. The detail
        // text views only display data.
        mTvProjectAnnex.setOnClickListener(this);
        mTvReconsideration.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
        mTvOpenMeeting.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Requests the details for projectId; with no launch extras this asks for id 0.
        presenter.loadDetails(projectId);
    }

    /**
     * Copies the loaded details into the views. Most text goes through nullToEmpty so a missing
     * value shows blank, and creditCode is kept for the portrait button. data itself must not be
     * null.
     */
    public void bindDetails(ResponsibleInvestigationDetails data) {
        creditCode = data.getCreditCode();
        mTvCompanyName.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(data.getCreditCode()));
        mTvEnterpriseScore.setText(String.valueOf( data.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(data.getDescription()));
        mTvInvestigationState.setText(getStatusText(data.getStatus()));
        String updateTime = data.getUpdateTime();
        mTtMeetingTime.setText(StringUtils.nullToEmpty(data.getMeetingTime()));
        mTvMeetingPlace.setText(StringUtils.nullToEmpty(data.getMeetingAddress()));
        mTvMattersConsidered.setText(StringUtils.nullToEmpty(data.getMettingDesc()));
        mTvImportantnotes.setText(StringUtils.nullToEmpty(data.getImportantNotes()));
        // The update time is set without the nullToEmpty wrapping used for the other text fields.
        mTvData.setText(updateTime);
    }

    /**
     * Starts the result screen and finishes this one, so Back from the result screen does not
     * return here.
     */
    public void openResultPage() {
        startActivity(ReviewMeetingResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that ClickUtils judges too soon after the previous one, so a double tap
        // cannot open two screens or two password popups.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_project_annex:
                //附件
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                startActivity(ProjectAnnexActivity.class, bundle);
                break;
            case R.id.tv_agree://同意
                // Each vote button needs non-empty opinions. Without them a toast asks for the
                // opinions and no popup opens.
                if (StringUtils.isEmpty(mEtDeliberationOpinions.getText().toString())) {
                    ToastUtils.showFailToast(this, "填写审议意见");
                    return;
                }
                submitReview(1);
                break;
            case R.id.tv_reconsideration://重新考虑
                if (StringUtils.isEmpty(mEtDeliberationOpinions.getText().toString())) {
                    ToastUtils.showFailToast(this, "填写审议意见");
                    return;
                }
                submitReview(2);
                break;
            case R.id.tv_disagree://不同意
                if (StringUtils.isEmpty(mEtDeliberationOpinions.getText().toString())) {
                    ToastUtils.showFailToast(this, "填写审议意见");
                    return;
                }
                submitReview(0);
                break;
            case R.id.tv_corporate_portrait:
                // With no credit code, because the details are not loaded or none came back, the
                // portrait cannot open and a toast reports incomplete company info instead.
                if (StringUtils.isEmpty(creditCode)) {
                    ToastUtils.showFailToast(this, "企业信息不完整");
                    return;
                }
                openCompanyPortrait(creditCode);
                break;
            case R.id.tv_open_meeting:
                    // Hands AppLauncher a package name and a download page address so it can open
                    // the external meeting app.
                    AppLauncher.getInstance().launchApp((Context) this, "com.tencent.wemeet.app", "https://meeting.tencent.com/download-android.html?from=1000&qr_src=1&fromSource=0");
                break;
        }
    }

    /**
     * Returns the id from the launch extras, or 0 when none were given.
     */
    public int getProjectId() {
        return projectId;
    }

    /**
     * Opens the password popup for one vote, where resunt is the code chosen in onClick. Nothing
     * is sent until the password has been entered.
     */
    public void submitReview(int resunt) {
        PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(ReviewMeetingDetailsActivity.this);
        passwordPopupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish( String inputPassword) {
                // Sized for the four entries put below.
                Map<String, Object> params = new HashMap<>(5);
                params.put("projectId", projectId);
                params.put("result", resunt);//0:不同意  1:同意  2：重新考虑
                // The opinions are read when the password is entered, not when the vote was
                // tapped, so any edits made in between are what gets sent. They are trimmed here
                // as well.
                params.put("reason", StringUtils.nullToEmpty(mEtDeliberationOpinions.getText().toString().trim()));
                params.put("auditPassword", inputPassword);
                presenter.audit(params);
            }
        });
        passwordPopupWindow.showPowuWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_meeting_details;
    }
}
