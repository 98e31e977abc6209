/*
 * Lets a user approve or reject a project and optionally assign one person to it, then send that
 * decision to ProjectApprovalInputPresenter. The project id arrives in the launching intent's
 * extras. Tapping the assignee row opens SelectPersonnelActivity with request code 999, and
 * onActivityResult fills userIds and the assignee label from the returned list. Tapping reject or
 * approve calls submitApproval with result 0 or 1. That method asks for a password in a popup and
 * sends the request map only once the password has been entered.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectApprovalInputPresenter;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.ui.widget.popup.PasswordPopupWindow;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectApprovalInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created lazily by restartApp(); submitApproval dereferences it, so it must exist before any
     * button is tapped.
     */
    public ProjectApprovalInputPresenter presenter;
    @BindView(R.id.et_approval_comments)
    TextView mEtApprovalComments;
    @BindView(R.id.fl_assigned_personnel)
    FrameLayout mFlAssignedPersonnel;
    @BindView(R.id.tv_approval_rejection)
    TextView mTvApprovalRejection;
    @BindView(R.id.tv_approved)
    TextView mTvApproved;
    @BindView(R.id.tv_assigned_personnel)
    TextView mTvAssignedPersonnel;
    /**
     * Ids of the people picked in the selection screen; only the first one is ever sent to the
     * server.
     */
    List<Integer> userIds = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no extras.
     */
    int projectId;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp(), so every call hands back the same presenter instance that the
        // field holds.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            // Read before init() so the id is already set when setup code runs.
            projectId = getIntent().getExtras().getInt("projectId");
        }
        init();
        setTitleHeader("立项审批");
    }

    protected ProjectApprovalInputPresenter restartApp() {
        if (presenter == null) {
            presenter = new ProjectApprovalInputPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_approval_input;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mTvApprovalRejection.setOnClickListener(this);
        mTvApproved.setOnClickListener(this);
        mFlAssignedPersonnel.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches the request code used when opening the selection screen; the result code is
        // not checked, so any returned data is accepted.
        if (requestCode == 999 && data != null) {
            List<SelectPersonnelBean.UserBean> fxman = (List<SelectPersonnelBean.UserBean>) data.getSerializableExtra("fxman");
            if (fxman != null && fxman.size() > 0) {
                // The old selection is replaced only when the new list is non-empty; an empty or
                // missing list leaves the previous ids and label untouched.
                userIds.clear();
                for (int i = 0; i < fxman.size(); i++) {
                    // Users with an id of 0 or below are skipped, so userIds can end up smaller
                    // than the returned list.
                    if (fxman.get(i).getUserId() > 0) {
                        userIds.add(fxman.get(i).getUserId());
                    }
                }
            }
            if (fxman != null && fxman.size() > 0) {

                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < fxman.size(); i++) {
                    String userName = StringUtils.nullToEmpty(fxman.get(i).getNickName());
                    stringList.add(userName);
                }
                // Turns the list's toString into a display string. For example, [Li, Wang] becomes
                // "Li, Wang" and then "Li、 Wang". Any comma or bracket inside a nickname is
                // rewritten as well.
                String substring = stringList.toString().replace("[", "").replace("]", "");
                String s = substring.replace(",", "、");
                // If every returned user had a non-positive id, the label falls back to the
                // placeholder even though names were returned.
                if (userIds.size() > 0) {
                    mTvAssignedPersonnel.setText(s);
                } else {
                    mTvAssignedPersonnel.setText("请选择");
                }
            }
        }
    }

    public void jumpToSubmissionResult() {
        startActivity(ProjectSubmissionResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows another too closely, so one press cannot open two password
        // popups or two selection screens.
        if (ClickUtils.isFastDoubleClick(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_approval_rejection: //驳回
                submitApproval(0);
                break;
            case R.id.tv_approved: //通过
                submitApproval(1);
                break;
            case R.id.fl_assigned_personnel: //指派人员
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "bmManager");
                bundle.putInt("projectId", projectId);
                startActivityForResult(SelectPersonnelActivity.class,999,bundle);
                break;
        }
    }

    /**
     * status is sent as "result": 0 from the reject button, 1 from the approve button.
     */
    public void submitApproval(int status) {
        PasswordPopupWindow popupWindow = new PasswordPopupWindow(this);
        popupWindow.setOnInputPaasworPopuWindowInputFinishListener(new PasswordPopupWindow.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {
                // The map is built only after the password is entered, so the comment text is read
                // at that moment, not when the button was tapped.
                Map<String, Object> map = new HashMap<>(5);
                map.put("projectId", projectId);
                map.put("result", status);
                map.put("reason", StringUtils.nullToEmpty(mEtApprovalComments.getText().toString().trim()));
                map.put("auditPassword", pwd);
                // "userId" is included only when someone has been assigned, and even then only the
                // first selected id is sent.
                if (userIds.size() > 0) {
                    map.put("userId", userIds.get(0));
                }
                presenter.submitAudit(map);
            }
        });
        popupWindow.showPowuWindow();
    }
}
