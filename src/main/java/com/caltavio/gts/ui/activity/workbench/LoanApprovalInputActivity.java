/*
 * Shows the audit comments already recorded for one project and lets the user approve or reject it
 * after entering a password. onCreate reads projectId from the launching intent's extras, and
 * initData asks the presenter to load the audit view for that id. The presenter reports back
 * through updateComments and openResultPage. A tap on either button first passes a fast-click
 * check. It then opens a password popup whose finish callback puts the project id, decision,
 * comment text and password into one map for submitAudit.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.LoanApprovalInputPresenter;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批意见输入
 */
public class LoanApprovalInputActivity extends BaseActivity implements View.OnClickListener {
    //*********************Widget*****************************
    // 意见输入编辑框
    @BindView(R.id.et_comments)
    EditText mEtComments;
    // 不批准
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    // 批准
    @BindView(R.id.tv_approved)
    TextView mTvApproved;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //*********************Variable*****************************
    int projectId;

    public LoanApprovalInputPresenter approvalPresenter;
    ViewCommentsTableAdapter commentsAdapter;

    /**
     * Same list instance the adapter is built on, so it is changed in place rather than
     * reassigned.
     */
    List<VouchforProjectPshViewBean.ListsBean> comments = new ArrayList<>();
    //*********************life cycle*****************************
    @Override
    protected BasePresenter createPresenter() {
        // Goes through restartApp so the base class and approvalPresenter share one presenter
        // instance.
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_approval_input;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Read before init(); a missing bundle leaves projectId at its default of 0.
            projectId = bundle.getInt("projectId");
        }
        init();
        setTitleHeader("审批");
    }

    protected LoanApprovalInputPresenter restartApp() {
        // Created lazily once, then reused on later calls.
        if (approvalPresenter == null) {
            approvalPresenter = new LoanApprovalInputPresenter();
        }
        return approvalPresenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter wraps the comments list itself, so updateComments only has to change that
        // list and notify.
        commentsAdapter = new ViewCommentsTableAdapter(this, R.layout.item_view_comments_table, comments);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(commentsAdapter);

        mTvApproved.setOnClickListener(this);
        mTvRejection.setOnClickListener(this);
    }

    @Override
    public void initData() {
        approvalPresenter.loadAuditView(projectId);
    }

    //*********************数据处理*****************************

    public void openResultPage() {
        // Finishes after starting the result page, so pressing back does not return to the already
        // submitted form.
        startActivity(ContractApprovalResultActivity.class);
        finish();
    }

    public void updateComments(List<VouchforProjectPshViewBean.ListsBean> list) {
        // An empty result is ignored and the shown comments stay. A non-empty one replaces them
        // all, for example 3 shown and 2 received leaves 2.
        if (list.size() > 0) {
            comments.clear();
            comments.addAll(list);
            commentsAdapter.notifyDataSetChanged();
        }
    }

    //*********************点击方法*****************************
    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too quick are dropped, so a double tap does not open two
        // popups.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_approved:
                // Approval is sent as result 1 and rejection as 0.
                submitApproval(1);
                break;
            case R.id.tv_rejection:
                submitApproval(0);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is sent until the popup reports the password finished. result is final so the
     * anonymous listener can capture it.
     */
    public void submitApproval(final int result) {
        PasswordPopupWindow popupWindow = new PasswordPopupWindow(this);
        popupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                //审批
                Map<String, Object> params = new HashMap<>(4);
                params.put("projectId", projectId);
                params.put("result", result);
                // The comment is read when the password is finished, not when the button was
                // tapped, and surrounding whitespace is trimmed.
                params.put("reason", StringUtils.nullToEmpty(mEtComments.getText().toString().trim()));
                params.put("auditPassword", password);
                approvalPresenter.submitAudit(params);
            }
        });
        popupWindow.showPowuWindow();

    }
}
