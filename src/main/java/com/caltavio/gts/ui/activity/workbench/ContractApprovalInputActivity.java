/*
 * Lets the user approve or reject one project's contract with an optional comment, confirmed by an
 * audit password. onCreate reads projectId from the intent extras, initData asks the presenter for
 * the audit view of that project, and setComments fills the list with earlier comments. Each
 * decision button opens a password popup; once input finishes, the project id, result, trimmed
 * comment and password go to the presenter in one map. openResult moves to the result screen and
 * closes this one.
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
import com.caltavio.gts.presenter.workbench.ContractApprovalInputPresenter;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractApprovalInputActivity extends BaseActivity implements View.OnClickListener {

    public ContractApprovalInputPresenter presenter;
    int projectId;
    @BindView(R.id.et_comments)
    EditText mEtComments;
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(R.id.tv_approved)
    TextView mTvApproved;
    @BindView(R.id.recyclerview)
    RecyclerView recycler;
    /**
     * One list instance is shared with the adapter; setComments changes it in place so the adapter
     * sees the new rows.
     */
    List<VouchforProjectPshViewBean.ListsBean> comments = new ArrayList<>();
    ViewCommentsTableAdapter adapter;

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
        setTitleHeader("审批");
    }

    protected ContractApprovalInputPresenter restartApp() {
        if (presenter == null) {
            presenter = new ContractApprovalInputPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ViewCommentsTableAdapter(this, R.layout.item_view_comments_table, comments);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        mTvApproved.setOnClickListener(this);
        mTvRejection.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadContractAuditView(projectId);
    }

    public void openResult() {
        startActivity(ContractApprovalResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils flags as too quick are dropped before any popup opens.
        if (ClickUtils.isFastClick(this)) return;
        switch (v.getId()) {
            // Approval sends result 1 and rejection sends result 0.
            case R.id.tv_approved:
                // 同意
                submitAudit(1);
                break;
            case R.id.tv_rejection:
                // 驳回
                submitAudit(0);
                break;
        }
    }

    public void setComments(List<VouchforProjectPshViewBean.ListsBean> lists) {
        // An empty list leaves the current rows in place rather than clearing them.
        if (lists.size() > 0) {
            comments.clear();
            comments.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    public void submitAudit(int result) {
        // A new popup is built on each tap; nothing reaches the presenter until its input-finish
        // callback runs.
        PasswordPopupWindow popupWindow = new PasswordPopupWindow(this);
        popupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String content) {
                // Sized for the four entries put below.
                Map<String, Object> params = new HashMap<>(4);
                params.put("projectId", projectId);
                params.put("result", result);
                // The comment is read and trimmed when the password is finished, so
                // whitespace-only input is sent as an empty reason.
                params.put("reason", StringUtils.nullToEmpty(mEtComments.getText().toString().trim()));
                // The password text is sent exactly as the popup reports it.
                params.put("auditPassword", content);
                presenter.submitContractAudit(params);
            }
        });
        popupWindow.showPowuWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_approval_input;
    }
}
