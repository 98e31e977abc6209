/*
 * Shows one project's company details and a paged operation-history list, and routes to the
 * related screens. The intent supplies projectId and an optional message_id, which default to 0.
 * initData asks ProjectDetailsPresenter for the detail and the first progress page. The presenter
 * answers through showDetails, which stores applyId, status and userType for later taps, and
 * through showProgress, which feeds the list. Refresh and load-more reload progress using the
 * list's own page index.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectDetailsPresenter;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.VouchforProjectProgress;
import com.caltavio.gts.ui.adapter.workbench.OperationHistoryAdapter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.utilslibrary.share.FileOpener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsActivity extends BaseActivity implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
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
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    @BindView(R.id.tv_operation_history)
    TextView mTvOperationHistory;
    @BindView(R.id.tv_corporate_portrait)
    TextView mTvCorporatePortrait;
    @BindView(R.id.recyclerview)
    SuperSmartRefreshPreLoadRecyclerView mRecyclerview;
    public ProjectDetailsPresenter presenter;
    OperationHistoryAdapter historyAdapter;
    /**
     * Also sent to the history, annex and comments screens.
     */
    int projectId;      //项目ID
    int status;
    int userType;       //用户类型
    /**
     * Defaults to 0 when the intent has no "message_id"; passed along with the detail request.
     */
    int messageId = 0;
    /**
     * Set only by showDetails; the portrait button sends 0 if it is tapped before details arrive.
     */
    int applyId;
    List<ResponsibleInvestigationDetails.ProgressBean> progressList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectId = extras.getInt("projectId");
            messageId = extras.getInt("message_id");
        }
        init();
        setTitleHeader("项目详情");
    }

    protected ProjectDetailsPresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectDetailsPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Row taps act on operateType: 1 opens the comments table for that history entry; 2
        // downloads the entry's URL into the public Downloads directory and opens the file. Any
        // other type does nothing.
        historyAdapter = new OperationHistoryAdapter(this, progressList);
        // 进度里的"点击查看": 审核意见或报告, 同操作记录
        historyAdapter.setOnReceiveOnClickListener(new OperationHistoryAdapter.OnReceiveClickListener() {
            @Override
            public void onItemClick(ResponsibleInvestigationDetails.ProgressBean progressBean) {
                if (progressBean.getOperateType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", projectId);
                    bundle.putInt("historyId", progressBean.getHistoryId());
                    startActivity(ViewCommentsTableActivity.class, bundle);
                } else if (progressBean.getOperateType() == 2) {
                    FileDownloader.getInstance().downloadToMediaDirectory(ProjectDetailsActivity.this, progressBean.getUrl(), Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
                        @Override
                        public void onProgress(int status, Object extra, int percent, long length, long length2) {
                            // A status of -1 means the download failed; 1 means it finished, with
                            // extra holding the downloaded File. Other statuses, such as progress
                            // updates, are ignored.
                            if (status == -1) {
                                com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(ProjectDetailsActivity.this, "下载失败");
                            } else if (status == 1) {
                                FileOpener.getInstance().openFile(getApplication(), (File) extra);
                            }
                        }
                    });
                }
            }
        });
        mRecyclerview.init(linearLayoutManager, historyAdapter, this, this);

        mTvSubmission.setOnClickListener(this);
        mTvOperationHistory.setOnClickListener(this);
        mTvSeeEnclosure.setOnClickListener(this);
        mTvCorporatePortrait.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Detail and progress are requested separately, so showDetails and showProgress can arrive
        // in either order.
        presenter.loadProjectDetail(projectId, messageId);
        presenter.loadProgress(projectId);
    }

    public void showDetails(ResponsibleInvestigationDetails projectDetail) {
        applyId = projectDetail.getApplyId();
        mTvCompanyName.setText(StringUtils.nullToEmpty(projectDetail.getEnterpriseName()));  //企业名称
        mTvCreditCode.setText(StringUtils.nullToEmpty(projectDetail.getCreditCode()));       //信用代码
        // The score is shown as a raw number with no formatting.
        mTvEnterpriseScore.setText(String.valueOf(projectDetail.getPercentileScore()));   //信用分
        // An empty description shows a placeholder instead of a blank field.
        if (StringUtils.isEmpty(projectDetail.getDescription())) {
            mTvIntroduction.setText("暂无简介");
        } else {
            mTvIntroduction.setText(StringUtils.nullToEmpty(projectDetail.getDescription()));
        }
        mTvSubmission.setText(projectDetail.getBtnTitle());

        // Kept for the submit button, which passes both values to openWorkbenchDetails; before
        // details arrive they are 0.
        status = projectDetail.getStatus();
        userType = projectDetail.getUserType();
        //是否显示审批按钮 0未显示 1显示
        if (projectDetail.getBtnShow() == 1) {
            mTvSubmission.setVisibility(View.VISIBLE);
        } else {
            mTvSubmission.setVisibility(View.GONE);
        }
    }

    /**
     * Rows on page 1 get a colour type equal to their position, and rows on later pages all get 2.
     * For example, a first page of three rows gets 0, 1 and 2, while every row of page 2 gets 2.
     * The page index is read when this method runs.
     */
    public void showProgress(VouchforProjectProgress progressList) {
        List<ResponsibleInvestigationDetails.ProgressBean> progressBeans = progressList.getLists();
        for (int i = 0; i < progressBeans.size(); i++) {
            if (getListPageIndex() == 1) {
                progressBeans.get(i).setColourType(i);
            } else {
                progressBeans.get(i).setColourType(2);
            }
        }
        mRecyclerview.finishLoadAndUpdateData(progressBeans);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submission:  //审批
                // The details screen closes after handing off to the workbench screen.
                openWorkbenchDetails(status, userType, projectId);
                finish();
                break;
            case R.id.tv_operation_history:  //纪录
                Bundle recordPbundle = new Bundle();
                recordPbundle.putInt("projectId", projectId);
                startActivityForResult(OperationHistoryActivity.class, 999, recordPbundle);
                break;
            case R.id.tv_see_enclosure:
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                startActivity(ProjectAnnexActivity.class, bundle);
                break;
            case R.id.tv_corporate_portrait:
                Bundle portraitBundle = new Bundle();
                portraitBundle.putInt("apply_id",applyId);
                // A user id of 0 is sent alongside the apply id.
                portraitBundle.putInt("apply_user_id",0);
                startActivity(ApplyDetailsActivity.class, portraitBundle);
                break;
            default:
                break;
        }
    }

    public void setListPageIndex(int index) {
        mRecyclerview.setPageIndex(index);
    }

    public int getListPageIndex() {
        return mRecyclerview.getPageIndex();
    }

    @Override
    public void onLoadMore() {
        presenter.loadProgress(projectId);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so showProgress treats the reloaded rows as the first page.
        setListPageIndex(1);
        presenter.loadProgress(projectId);
    }
}
