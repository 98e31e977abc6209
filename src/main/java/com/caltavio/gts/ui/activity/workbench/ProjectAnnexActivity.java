/*
 * Shows the attachments of one project, grouped under ten stage tabs, and opens an attachment's
 * detail screen on tap. onCreate reads the project id from the intent, and initData stops with a
 * toast when that id is 0. Otherwise initData highlights the first tab and loads type 1. Each tab
 * click greys every tab through restartApp, whitens the tapped one, stores its code from 1 to 10
 * in requestType and asks the presenter for that type. Results arrive in handleAnnexList and go to
 * the list widget, which has paging and pull-to-refresh switched off.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectAnnexPresenter;
import com.caltavio.gts.model.workbench.ProjectAnnex;
import com.caltavio.gts.ui.adapter.workbench.ProjectAnnexAdapter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProjectAnnexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_horizontal)
    SuperSmartRefreshPreLoadRecyclerView recyclerviewHorizontal;
    @BindView(R.id.tv_apply_surface)
    TextView mTvApplySurface;
    @BindView(R.id.tv_project_establishment)
    TextView mTvProjectEstablishment;
    @BindView(R.id.tv_responsible_investigation)
    TextView mTvResponsibleInvestigation;
    @BindView(R.id.tv_control_review)
    TextView mTvControlReview;
    @BindView(R.id.tv_review_meeting)
    TextView mTvReviewMeeting;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.tv_loan)
    TextView mTvLoan;
    @BindView(R.id.tv_baohou)
    TextView mTvBaohou;
    @BindView(R.id.tv_yixiangshu)
    TextView mTvYiXiangShu;
    @BindView(R.id.tv_jiebao)
    TextView mTvJiebao;


    public ProjectAnnexPresenter presenter;

    ProjectAnnexAdapter adapter;

    /**
     * Comes from the intent's "projectId" extra. A value of 0 means no id was passed, and initData
     * treats that as an error.
     */
    int projectId = 0;
    /**
     * Set to 1 by the first load, the same code the first tab sends. It then holds the last tapped
     * tab's code, which is passed on to the detail screen.
     */
    int requestType = 0;
    List<ProjectAnnex> annexList = new ArrayList<>();
    /**
     * Keeps only a weak reference to the activity, so a queued message does not hold a finished
     * activity in memory.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to providePresenter, which builds the presenter once and returns the same
        // instance on every later call.
        return providePresenter();
    }

    /**
     * Paints all ten tabs with the grey background. Every tab click calls this first and then
     * whitens its own tab, so exactly one tab ends up white.
     */
    public void restartApp() {
        mTvApplySurface.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvProjectEstablishment.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvResponsibleInvestigation.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvControlReview.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvReviewMeeting.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvContract.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvLoan.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvBaohou.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvYiXiangShu.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
        mTvJiebao.setBackgroundColor(ResourceUtils.getColor(this, R.color.gray_F7F8FA));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so both a missing bundle and a missing key
        // leave projectId at 0.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("项目附件");
    }

    protected ProjectAnnexPresenter providePresenter() {
        if (presenter == null) {
            presenter = new ProjectAnnexPresenter();
        }
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_annex;
    }

    @Override
    protected void initView() {

        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ProjectAnnexAdapter(this, annexList);
        // Each tap forwards the attachment's name, create time, url and type, together with the
        // current tab code and the project id, to the detail screen.
        adapter.setOnReceiveOnClickListener(new ProjectAnnexAdapter.OnReceiveClickListener() {

            @Override
            public void onItemClick(ProjectAnnex projectAnnex) {
                Bundle bundle = new Bundle();
                bundle.putString("name",projectAnnex.getName());
                bundle.putString("createtime",projectAnnex.getCreateTime());
                bundle.putString("url",projectAnnex.getUrl());
                bundle.putInt("type",projectAnnex.getType());
                // This is the type of the last tapped tab, or 1 if the list still shows the
                // initial load.
                bundle.putInt("requestType",requestType);
                bundle.putInt("projectId",projectId);
                startActivity(AnnexDetailsActivity.class,bundle);
            }
        });
        // Null is passed for both listeners, and together with the next two calls this leaves the
        // list with no paging and no pull-to-refresh.
        recyclerviewHorizontal.init(manager, adapter, null, null);
        recyclerviewHorizontal.stopLoadMore();
        recyclerviewHorizontal.setEnableRefresh(false);

        mTvApplySurface.setOnClickListener(this);
        mTvProjectEstablishment.setOnClickListener(this);
        mTvResponsibleInvestigation.setOnClickListener(this);
        mTvControlReview.setOnClickListener(this);
        mTvReviewMeeting.setOnClickListener(this);
        mTvContract.setOnClickListener(this);
        mTvLoan.setOnClickListener(this);
        mTvBaohou.setOnClickListener(this);
        mTvYiXiangShu.setOnClickListener(this);
        mTvJiebao.setOnClickListener(this);

    }


    @Override
    public void initData() {
        // This check runs before any request is made, so a missing id never reaches the presenter.
        if (projectId == 0) {
            ToastUtils.showFailToast(this,"错误，请重试");
            finish();
            return;
        }
        // The first load asks for type 1, the same code the first tab sends, and highlights that
        // tab.
        mTvApplySurface.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
        requestType = 1;
        presenter.loadAnnexes(requestType);
    }

    public void handleAnnexList(List<ProjectAnnex> list) {
        // annexList is the adapter's backing list, and it is emptied before the widget gets the
        // new data.
        annexList.clear();
        recyclerviewHorizontal.finishLoadAndUpdateData(list);

    }

    /**
     * Returns the id read in onCreate, boxed as an Integer; it is 0 when none was passed.
     */
    public Integer getProjectId() {
        return projectId;
    }

    /**
     * Calls notifyDataSetChanged on the activity's adapter when it gets message code 0. It ignores
     * any other code.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<ProjectAnnexActivity> activityRef;

        public ActivityHandler(ProjectAnnexActivity activity) {
            if (activityRef == null) {
                activityRef = new WeakReference<ProjectAnnexActivity>(activity);
            }
        }


        @Override
        public void handleMessage(@NonNull Message msg) {
            // When the activity has already been collected the message is dropped, and so is any
            // code other than 0.
            if (activityRef.get() != null) {
                switch (msg.what) {
                    case 0:
                        activityRef.get().adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are dropped, which keeps a double
        // tap from firing two loads.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        // Every case follows the same order: grey all tabs, whiten the tapped one, record its
        // code, then load. The codes run from 1 to 10 in the order the tabs are declared, so
        // tapping the contract tab, for example, sends 6.
        switch (v.getId()) {
            case R.id.tv_apply_surface:
                restartApp();
                mTvApplySurface.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 1;
                presenter.loadAnnexes(requestType);
                break;
            case R.id.tv_project_establishment:
                restartApp();
                mTvProjectEstablishment.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 2;
                presenter.loadAnnexes(requestType);
                break;
            //尽职调查
            case R.id.tv_responsible_investigation:
                restartApp();
                mTvResponsibleInvestigation.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 3;
                presenter.loadAnnexes(requestType);
                break;

            case R.id.tv_control_review:
                restartApp();
                mTvControlReview.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 4;
                presenter.loadAnnexes(requestType);
                break;

            //审查会
            case R.id.tv_review_meeting:
                restartApp();
                mTvReviewMeeting.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 5;
                presenter.loadAnnexes(requestType);
                break;

            //合同
            case R.id.tv_contract:
                restartApp();
                mTvContract.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 6;
                presenter.loadAnnexes(requestType);
                break;

            //放款
            case R.id.tv_loan:
                restartApp();
                mTvLoan.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 7;
                presenter.loadAnnexes(requestType);
                break;

            //保后
            case R.id.tv_baohou:
                restartApp();
                mTvBaohou.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 8;
                presenter.loadAnnexes(requestType);
                break;

            //意向书
            case R.id.tv_yixiangshu:
                restartApp();
                mTvYiXiangShu.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                requestType = 9;
                presenter.loadAnnexes(requestType);
                break;

            //解保
            case R.id.tv_jiebao:
                restartApp();
                mTvJiebao.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
                // 10 is the highest code. A view id that is not listed leaves the colours,
                // requestType and the list unchanged.
                requestType = 10;
                presenter.loadAnnexes(requestType);
                break;

        }
    }

}
