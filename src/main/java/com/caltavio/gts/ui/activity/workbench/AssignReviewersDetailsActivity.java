/*
 * Shows a project's enterprise details and lets the user assign reviewers to it. The project id
 * comes from the extras, initData has the presenter load the detail, and showDetails renders that
 * detail. Reviewers are picked in SelectPersonnelActivity, which is started for result with code
 * 999. onActivityResult turns the returned users into reviewerIds and a line of names. Submitting
 * sends projectId and reviewerIds through the presenter, and showResult opens the result screen.
 * The attachment link opens ProjectAnnexActivity for the project.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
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
import com.caltavio.gts.presenter.workbench.AssignReviewersDetailsPresenter;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignReviewersDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_reviewersdetails;
    }

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;
    @BindView(R.id.tv_enterprise_score)
    TextView mTvEnterpriseScore;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_see_enclosure)
    TextView mTvSeeEnclosure;
    @BindView(R.id.tv_investigation_state)
    TextView mTvInvestigationState;
    @BindView(R.id.tv_submit_document)
    TextView mTvSubmitDocument;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;

    public AssignReviewersDetailsPresenter presenter;
    /**
     * Defaults to 0 when the extra is absent. It is passed to the loader, to the assignment call
     * and to the attachment screen.
     */
    int projectId;//从bundle获取的参数
    private static final int REQUEST_CODE = 100;
    /**
     * Replaced on each non-empty selection result; the submit click requires at least one id.
     */
    List<Integer> reviewerIds = new ArrayList<>();//选中人员的id
    int pageIndex = 0;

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
        setTitleHeader("风控审查");
    }

    /**
     * Creates the presenter once and returns the same one afterwards.
     */
    protected AssignReviewersDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new AssignReviewersDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvSubmission.setOnClickListener(this);
        mTvSubmitDocument.setOnClickListener(this);
        mTvSeeEnclosure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadProjectDetail(projectId);
    }

    public void showDetails(ResponsibleInvestigationDetails data) {
        mTvCompanyName.setText(StringUtils.nullToEmpty(data.getEnterpriseName()));
        mTvCreditCode.setText(StringUtils.nullToEmpty(data.getCreditCode()));
        // The score is a number here and is turned into text with String.valueOf.
        mTvEnterpriseScore.setText(String.valueOf(data.getPercentileScore()));
        mTvIntroduction.setText(StringUtils.nullToEmpty(data.getDescription()));
        mTvInvestigationState.setText(getStatusText(data.getStatus()));
        String updateTime = data.getUpdateTime();
        mTvData.setText(updateTime);

        // The submit button is shown only for user type 1 and is hidden for every other type.
        if (data.getUserType() == 1) {
            mTvSubmission.setVisibility(View.VISIBLE);
        } else {
            mTvSubmission.setVisibility(View.GONE);
        }

    }

    public void showResult() {
        startActivity(AssignReviewersResultActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches the request code used when opening the personnel picker; a return with no
        // data is ignored.
        if (requestCode == 999 && data != null) {//选择审查员
            List<SelectPersonnelBean.UserBean> fxmanUserBeans = (List<SelectPersonnelBean.UserBean>)data.getSerializableExtra("fxman");
            if (fxmanUserBeans != null && fxmanUserBeans.size() > 0) {
                // An empty or missing list leaves the previous selection intact; otherwise the old
                // ids are cleared first.
                reviewerIds.clear();
                List<Object> nameList = new ArrayList<>();
                for (int i = 0; i < fxmanUserBeans.size(); i++) {
                    // Only positive user ids are kept, but every entry still contributes a name
                    // below.
                    if (fxmanUserBeans.get(i).getUserId() > 0) {
                        reviewerIds.add(fxmanUserBeans.get(i).getUserId());
                    }
                }

                for (int i = 0; i < fxmanUserBeans.size(); i++) {
                    nameList.add(StringUtils.nullToEmpty(fxmanUserBeans.get(i).getNickName()));
                }

                // List.toString gives "[A, B]"; stripping the brackets and replacing the commas
                // yields "A、 B", which keeps the space after each separator.
                String xzmanString = nameList.toString().replace("[", "").replace("]", "").replace(",", "、");
                // If no picked user had a positive id, the field goes back to its placeholder
                // text.
                if (reviewerIds.size() > 0) {
                    mTvSubmitDocument.setText(xzmanString);
                } else {
                    mTvSubmitDocument.setText("请选择");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_submit_document:// 选择审查员
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "fkscy");
                bundle.putString("TYPE", "fkscy");
                startActivityForResult(SelectPersonnelActivity.class,999,bundle);
                break;

            case R.id.tv_submission://提交
                // Submission is blocked with a toast until at least one reviewer id is held.
                if (reviewerIds.size() < 1) {
                    ToastUtils.showFailToast(this, "未指派审查员，不能进行下一步操作。");
                    return;
                }
                presenter.assignReviewers(projectId, reviewerIds);

                break;

            case R.id.tv_see_enclosure://查看附件
                // The attachment screen opens without finishing this one, so back returns here.
                Bundle bundle3 = new Bundle();
                bundle3.putInt("projectId", projectId);
                startActivity(ProjectAnnexActivity.class, bundle3);

                break;

            default:
                break;
        }
    }

    /**
     * Public accessor for the project id read from the extras.
     */
    public int getProjectId() {
        return projectId;
    }

}
