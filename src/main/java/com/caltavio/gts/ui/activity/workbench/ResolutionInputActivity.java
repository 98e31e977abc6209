/*
 * Lets a reviewer record a review-meeting resolution for one project. It loads the existing review
 * comments into a list, then submits a rejection, approval or reconsideration after the user
 * enters an audit password. The project id comes from the launching intent and is used both for
 * the load in initData and for every submission. The public methods updateResolutionList and
 * openResolutionResult are not called within this class; they are the entry points for showing
 * load and submit outcomes on this screen.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.presenter.workbench.ResolutionInputPresenter;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @PackageName com.caltavio.gts.ui.activity.workbench
 * @Description 查看评审会 - 输入决议
 */
public class ResolutionInputActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_comments)
    EditText mEtComments;
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(R.id.tv_approved)
    TextView mTvApproved;
    @BindView(R.id.tv_reconsideration)
    TextView mTvReconsideration;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_resolution)
    LinearLayout mLlResolution;//评审会评审意见

    /**
     * Holds beanList itself, so that list must be changed in place, not replaced.
     */
    ViewCommentsTableAdapter commentsAdapter;

    public ResolutionInputPresenter presenter;
    /**
     * Shared with the adapter; updateResolutionList refills it in place.
     */
    List<VouchforProjectPshViewBean.ListsBean> beanList = new ArrayList<>();
    /**
     * Only the first entry is sent with a submission, and only when the list is non-empty.
     */
    List<Integer> userIds = new ArrayList<>();
    /**
     * Stays 0 when the intent has no extras or no projectId key.
     */
    int projectId;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt returns 0 when the key is absent.
            projectId = bundle.getInt("projectId");
        }
        // projectId is read before init, so it is already set for any later use, including the
        // load in initData.
        init();
        setTitleHeader("评审会决议");
    }

    /**
     * @Description: 第一次执行创建Presenter
     */
    protected ResolutionInputPresenter restartApp() {
        if (null == presenter) {
            presenter = new ResolutionInputPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentsAdapter = new ViewCommentsTableAdapter(this, R.layout.item_view_comments_table, beanList);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(commentsAdapter);

        mTvApproved.setOnClickListener(this);
        mTvRejection.setOnClickListener(this);
        mTvReconsideration.setOnClickListener(this);

    }

    @Override
    public void initData() {
        presenter.loadPshView(projectId);
    }

    /**
     * 跳转评审会决议
     */
    public void openResolutionResult() {
        startActivity(ReviewMeetingResolutionResultActivity.class);
        // Finishing removes this screen from the back stack, so Back from the result screen does
        // not return to an already-submitted form.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that follows the previous one too quickly, so a double tap does not open
        // two password popups.
        if (ClickUtils.isFastDoubleClick(this)) {
            return;
        }
        switch (v.getId()) {
            // Result codes passed on: 0 rejects, 1 approves, 2 sends the project back for
            // reconsideration.
            case R.id.tv_rejection:
                //拒绝
                submitResolution(0);
                break;
            case R.id.tv_approved:
                //通过
                submitResolution(1);
                break;
            case R.id.tv_reconsideration:
                //重新议案
                submitResolution(2);
                break;
            case R.id.fl_assigned_personnel:
                //人员指派
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "bmManager");
                startActivityForResult(SelectPersonnelActivity.class, 999, bundle);

                break;
        }
    }

    public void submitResolution(int result) {
        // A fresh popup for each tap; nothing is submitted until the password is entered.
        PasswordPopupWindow passwordWindow = new PasswordPopupWindow(ResolutionInputActivity.this);
        passwordWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String psd) {
                // Capacity 5 matches the most keys put below.
                Map<String, Object> map = new HashMap<>(5);
                map.put("projectId", projectId);
                map.put("result", result);
                // Comment text is read when the password is finished, not when the button was
                // tapped, and it is trimmed; an empty box sends an empty reason.
                map.put("reason", StringUtils.nullToEmpty(mEtComments.getText().toString().trim()));
                map.put("auditPassword", psd);
                // userId is left out entirely, rather than sent as null, when no id is held.
                if (userIds.size() > 0) {
                    map.put("userId", userIds.get(0));
                }
                presenter.submitResolution(map);
            }
        });
        passwordWindow.showPowuWindow();
    }

    /**
     * 更新评审意见列表，无数据时隐藏
     */
    public void updateResolutionList(VouchforProjectPshViewBean bean) {
        // A non-empty result replaces the shown comments in place and shows the section. An empty
        // result hides the section but leaves any earlier items in beanList.
        if (bean.getLists().size() > 0) {
            beanList.clear();
            beanList.addAll(bean.getLists());
            commentsAdapter.notifyDataSetChanged();
            mLlResolution.setVisibility(View.VISIBLE);
        }else {
            mLlResolution.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resolution_input;
    }
}
