/*
 * Lets a reviewer approve or reject a Baohou item on a project after reading earlier comments. The
 * project id and Baohou id come from the intent, and initData has the presenter load the item,
 * whose comments arrive through showComments. Pressing approve or reject opens a password popup,
 * and entering the password sends the decision and the typed reason to the presenter.
 * openResultPage moves on to the result screen and closes this one.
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
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.presenter.workbench.BaohouApprovalInputPresenter;
import com.caltavio.gts.ui.adapter.workbench.ViewCommentsTableAdapter;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保后审批录入
 */
public class BaohouApprovalInputActivity extends BaseActivity implements View.OnClickListener {

    public BaohouApprovalInputPresenter presenter;

    @BindView(value = R.id.et_comments)
    EditText mEtComments;
    @BindView(value = R.id.tv_rejection)
    TextView mTvRejection;
    @BindView(value = R.id.tv_approved)
    TextView mTvApproved;
    @BindView(value =R.id.recyclerview)
    RecyclerView recyclerview;
    
    /**
     * Both stay 0 if the extras are missing, and are sent as they are in the load and audit
     * requests.
     */
    int projectId;//项目id
    int baohouId;//保后项目id
    List<VouchforProjectPshViewBean.ListsBean> commentList = new ArrayList<>();//评论
    ViewCommentsTableAdapter adapter;
    
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            projectId = extras.getInt("projectId");
            baohouId = extras.getInt("baohouId");
        }
        init();
        setTitleHeader("审批");
    }

    protected BaohouApprovalInputPresenter getPresenter(){
        if (presenter ==null){
            presenter = new BaohouApprovalInputPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ViewCommentsTableAdapter(this,R.layout.item_view_comments_table,commentList);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        
        mTvApproved.setOnClickListener(this);
        mTvRejection.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide et_comments, tv_rejection, tv_approved and recyclerview, or
        // binding throws.
        return R.layout.activity_contract_approval_input;
    }

    @Override
    public void initData() {
        presenter.loadBaohouView(projectId,baohouId);
    }
    public void openResultPage() {
        //跳转评审结果页面
        startActivity(BaohouApproveResultActivity.class);
        // Finishing keeps the back button from returning to a form that was already submitted.
        finish();
    }

    public void showComments(List<VouchforProjectPshViewBean.ListsBean> lists) {
        // An empty list is ignored so earlier comments stay, while a non-empty one replaces them;
        // a null list would throw here.
        if (lists.size()>0){
            commentList.clear();
            commentList.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so only one password popup opens.
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_approved://通过
                // The click handlers only pick the result code; the request is built after the
                // password is entered.
                showAuditDialog(1);
                break;
            case R.id.tv_rejection://拒绝
                showAuditDialog(0);
                break;
        }
    }
    /**
     * 审核弹窗
     *
     * @param result 1为同意,0为不同意
     */
    public void showAuditDialog(int result ) {
        PasswordPopupWindow passwordPopupWindow = new PasswordPopupWindow(this);
        passwordPopupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                // Five entries go into the map; the Baohou id is sent under "baoHouId", which is
                // spelled differently from the intent extra "baohouId".
                Map<String, Object> stringObjectMap = new HashMap<>(4);
                stringObjectMap.put("projectId", projectId);
                stringObjectMap.put("result", result);
                // The reason is trimmed, so input made only of whitespace is sent as an empty
                // string.
                stringObjectMap.put("reason", StringUtils.nullToEmpty(mEtComments.getText().toString().trim()));
                stringObjectMap.put("auditPassword", password);
                stringObjectMap.put("baoHouId", baohouId);
                // result is captured when the popup is built, so each popup submits the decision
                // of the button that opened it.
                presenter.submitBaohouAudit(stringObjectMap);
            }
        });
        passwordPopupWindow.showPowuWindow();
    }
    
}
