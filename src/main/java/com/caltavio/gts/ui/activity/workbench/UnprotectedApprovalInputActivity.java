/*
 * Approval input screen: it reads a project id and a release id from the launching intent and asks
 * the presenter for earlier audit comments, which come back through setComments into a list.
 * Tapping reject or approve opens a password popup. Only after the password is entered does it
 * build a request map from the ids, the result code, the typed comment and the password, and hand
 * it to the presenter's submitAudit. On success the presenter can call openApproveResult, which
 * replaces this screen with the result screen.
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
import com.caltavio.gts.presenter.workbench.UnprotectedApprovalInputPresenter;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnprotectedApprovalInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created lazily by restartApp, which both createPresenter and callers share, so only one
     * instance exists per activity.
     */
    public UnprotectedApprovalInputPresenter presenter;
    @BindView(R.id.et_comments)
    EditText mEtComments;
    @BindView(R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(R.id.tv_approved)
    TextView mTvApproved;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Both ids stay 0 when the intent has no extras, and they are sent unchanged in the load and
     * submit requests.
     */
    int projectId;
    int jieBaoId;

    ViewCommentsTableAdapter commentsAdapter;
    List<VouchforProjectPshViewBean.ListsBean> comments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp so a presenter made earlier is reused instead of replaced.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
            jieBaoId = bundle.getInt("jieBaoId");
        }
        init();
        setTitleHeader("审批");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_approval_input;
    }

    protected UnprotectedApprovalInputPresenter restartApp() {
        if (presenter == null) {
            presenter = new UnprotectedApprovalInputPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter keeps the comments list itself, so setComments refills that same list rather
        // than assigning a new one.
        commentsAdapter = new ViewCommentsTableAdapter(this, R.layout.item_view_comments_table, comments);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(commentsAdapter);

        mTvApproved.setOnClickListener(this);
        mTvRejection.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the ids read in onCreate, so a missing extra loads audit data for id 0.
        presenter.loadJieBaoAudit(projectId, jieBaoId);
    }


    /**
     * Finishing this screen keeps the back button from returning to a form that was already
     * submitted.
     */
    public void openApproveResult() {
        startActivity(BaohouApproveResultActivity.class);
        finish();
    }

    public void setComments(List<VouchforProjectPshViewBean.ListsBean> comments) {
        // An empty result keeps whatever rows were already shown instead of clearing them.
        if (comments.size() > 0) {
            this.comments.clear();
            this.comments.addAll(comments);
            commentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast are dropped, so a double tap can't open two password popups.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_rejection:
                // Reject sends result 0 and approve sends result 1.
                submitApproval(0);
                break;
            case R.id.tv_approved:
                submitApproval(1);
                break;
        }
    }

    public void submitApproval(final int result) {
        PasswordPopupWindow popupWindow = new PasswordPopupWindow(this);
        popupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                Map<String, Object> map = new HashMap<>(4);
                map.put("projectId", projectId);
                map.put("result", result);
                // The comment is trimmed, so a comment of spaces only is sent as an empty string.
                map.put("reason", StringUtils.nullToEmpty(mEtComments.getText().toString().trim()));
                map.put("auditPassword", password);
                map.put("jieBaoId", jieBaoId);
                presenter.submitAudit(map);
            }
        });
        popupWindow.showPowuWindow();
    }
}
