/*
 * Shows people grouped by department as checkable lists, lets the user pick one or several, and
 * hands the picks back as seven role-keyed lists. onCreate reads the role type, project id, choice
 * mode and pre-selected ids from the extras, and initData picks one presenter loader by that type.
 * Department lists arrive in showDepartments, which stores them in departments or
 * backupDepartments according to primaryMode. Before rows are drawn, markCheckedUsers and
 * bindUserRoles set the check marks. On every exit, collectSelectedUsers sorts the checked users
 * by role key into the seven lists, which go back under result code 999.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.presenter.workbench.SelectPersonnelPresenter;
import com.caltavio.gts.ui.adapter.workbench.SelectPersonnelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择人员
 */
public class SelectPersonnelActivity extends BaseActivity {

    /**
     * Container that each department's inflated row is appended to; showDepartments makes it
     * visible only when departments is non-empty.
     */
    @BindView(R.id.ll_select_bmman)
    LinearLayout mLlSelectBmman;

    public SelectPersonnelPresenter presenter;
    /**
     * The key constants are used in three ways: initData compares some with the TYPE extra,
     * collectSelectedUsers compares some with each user's role key, and some name the result
     * extras. DEPT_MANAGER_KEY is used in all three ways and also gates the leave checks.
     */
    public static final String DEPT_MANAGER_KEY = "bmman"; // 选择业务主管 -- 部门负责人
    public static final String DEPT_MANAGER_LEAD_KEY = "bmManager"; // 选择业务主管 -- 部门管理人员
    public static final String BUSINESS_MAN_KEY = "ywman";// 选择业务责任人 -- 业务经办人
    public static final String RISK_MAN_KEY = "fxman";// 选择风控责任人
    public static final String FKSCY_ROLE_KEY = "fkscy";// 选择风控审查员
    public static final String REVIEWER_KEY = "pshzr";// 选择评审会主任
    public static final String REVIEW_WY_KEY = "pshwy";// 选择评委
    public static final String RECORD_MEMBER_KEY = "fzjl";// 选择风控总经理
    public static final String BUSINESS_MEMBER_KEY = "ywfz";// 选择评审会业务组成员
    public static final String RISK_MEMBER_KEY = "fxfz";// 选择评审会风控组成员

    public static final String SINGLE_CHOICE_KEY = "singleChoice";// 单选还是多选
    public static final String SELECTED_PERSONNEL_KEY = "selectedPersonnel";// 已选择的人员
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_determine)
    TextView mIvDetermine;
    @BindView(R.id.fl_hande)
    FrameLayout mFlHande;

    /**
     * Role type from the TYPE extra. It chooses the loader in initData, turns on the leave checks
     * for DEPT_MANAGER_KEY and triggers the second request for REVIEW_WY_KEY. It is dereferenced
     * without a null test, so the extra has to be present.
     */
    String type;
    /**
     * Comes from the extras and is 0 when the extra is absent; it is only sent with the
     * review-panel selection request made for REVIEW_WY_KEY.
     */
    int projectId;
    /**
     * Output lists that collectSelectedUsers rebuilds on every exit. Each one ends up with at
     * least one element, the id-0 placeholder when nothing of that role is checked.
     */
    List<SelectPersonnelBean.UserBean> deptManagers = new ArrayList<>();// 业务主管
    List<SelectPersonnelBean.UserBean> businessManagers = new ArrayList<>();// 业务责任人
    List<SelectPersonnelBean.UserBean> riskManagers = new ArrayList<>();// 风控责任人
    List<SelectPersonnelBean.UserBean> reviewers = new ArrayList<>();// 评审会主任
    List<SelectPersonnelBean.UserBean> reviewWy = new ArrayList<>();// 评审会评委
    List<SelectPersonnelBean.UserBean> businessMembers = new ArrayList<>();// 业务组成员
    List<SelectPersonnelBean.UserBean> riskMembers = new ArrayList<>();// 风控组成员
    /**
     * Primary data: the drawn rows and the collected selection both come from these objects, so
     * checks set by the row listeners land here.
     */
    List<SelectPersonnelBean> departments = new ArrayList<>();
    /**
     * A second data set that is never drawn; it is kept only so markCheckedUsers can copy its
     * users' checks onto matching users in departments.
     */
    List<SelectPersonnelBean> backupDepartments = new ArrayList<>();

    /**
     * With value 1, each tick clears the other checks in the same department; any other value
     * allows several checks.
     */
    int singleChoice = 1;// 单选还是多选
    /**
     * Replaced by the extra in onCreate, which gives null when the key is missing; bindUserRoles
     * tests for that null.
     */
    ArrayList<Integer> selectedIds = new ArrayList<>();// 已选择的
    // 为 true 时收到的数据存入 departments，否则存入 backupDepartments
    public boolean primaryMode = true;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_personnel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before init() so that type and the choice settings already hold their
        // values for the later setup and loading steps.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("TYPE");
            projectId = bundle.getInt("projectId");
            singleChoice = bundle.getInt(SINGLE_CHOICE_KEY, 1);
            selectedIds = bundle.getIntegerArrayList(SELECTED_PERSONNEL_KEY);
        }
        init();
    }

    @Override
    public void onBackPressed() {
        Log.e("", departments + "");
        // The users are collected before validating, so the checks see the current ticks. When
        // type is DEPT_MANAGER_KEY and either list holds only the id-0 placeholder, a toast is
        // shown and the early return keeps the screen open. Example: with nothing ticked for the
        // manager role, deptManagers is [placeholder], its size is 1 and its id 0 is < 1, so the
        // back press is swallowed.
        collectSelectedUsers();
        if (type.equals(DEPT_MANAGER_KEY)) {
            if (deptManagers.size() == 1 && deptManagers.get(0).getUserId() < 1) {
                ToastUtils.showFailToast(SelectPersonnelActivity.this, "业务主管未选择");
                return;
            }
            if (businessManagers.size() == 1 && businessManagers.get(0).getUserId() < 1) {
                ToastUtils.showFailToast(SelectPersonnelActivity.this, "业务负责人未选择");
                return;
            }
        }
        // These are the same seven extras and result code 999 that the two header buttons set;
        // they are set before super.onBackPressed so the result is in place when the screen
        // closes.
        Intent intent = new Intent();
        intent.putExtra(DEPT_MANAGER_KEY, (Serializable) deptManagers);
        intent.putExtra(BUSINESS_MAN_KEY, (Serializable) businessManagers);
        intent.putExtra(RISK_MAN_KEY, (Serializable) riskManagers);
        intent.putExtra(REVIEWER_KEY, (Serializable) reviewers);
        intent.putExtra(REVIEW_WY_KEY, (Serializable) reviewWy);
        intent.putExtra(BUSINESS_MEMBER_KEY, (Serializable) businessMembers);
        intent.putExtra(RISK_MEMBER_KEY, (Serializable) riskMembers);
        setResult(999, intent);

        super.onBackPressed();
    }

    /**
     * Creates the presenter once and returns the same object on later calls, so createPresenter
     * and the presenter field refer to one instance.
     */
    protected SelectPersonnelPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectPersonnelPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(mFlHande, true, 0);

        // The back icon returns the collected lists without the DEPT_MANAGER_KEY checks, so it can
        // hand back placeholders where the confirm button and the system back key would refuse.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectSelectedUsers();
                Log.e("", departments + "");
                Intent intent = new Intent();
                intent.putExtra(DEPT_MANAGER_KEY, (Serializable) deptManagers);
                intent.putExtra(BUSINESS_MAN_KEY, (Serializable) businessManagers);
                intent.putExtra(RISK_MAN_KEY, (Serializable) riskManagers);
                intent.putExtra(REVIEWER_KEY, (Serializable) reviewers);
                intent.putExtra(REVIEW_WY_KEY, (Serializable) reviewWy);
                intent.putExtra(BUSINESS_MEMBER_KEY, (Serializable) businessMembers);
                intent.putExtra(RISK_MEMBER_KEY, (Serializable) riskMembers);
                setResult(999, intent);
                finish();
            }
        });

        // Confirm runs the same collection and checks as onBackPressed, then sets the result and
        // finishes.
        mIvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectSelectedUsers();
                if (type.equals(DEPT_MANAGER_KEY)) {
                    if (deptManagers.size() == 1 && deptManagers.get(0).getUserId() < 1) {
                        ToastUtils.showFailToast(SelectPersonnelActivity.this, "业务主管未选择");
                        return;
                    }
                    if (businessManagers.size() == 1 && businessManagers.get(0).getUserId() < 1) {
                        ToastUtils.showFailToast(SelectPersonnelActivity.this, "业务负责人未选择");
                        return;
                    }
                }
                Log.e("", departments + "");
                Intent intent = new Intent();
                intent.putExtra(DEPT_MANAGER_KEY, (Serializable) deptManagers);
                intent.putExtra(BUSINESS_MAN_KEY, (Serializable) businessManagers);
                intent.putExtra(RISK_MAN_KEY, (Serializable) riskManagers);
                intent.putExtra(REVIEWER_KEY, (Serializable) reviewers);
                intent.putExtra(REVIEW_WY_KEY, (Serializable) reviewWy);
                intent.putExtra(BUSINESS_MEMBER_KEY, (Serializable) businessMembers);
                intent.putExtra(RISK_MEMBER_KEY, (Serializable) riskMembers);
                setResult(999, intent);
                finish();

            }
        });
    }

    @Override
    public void initData() {
        // Chooses exactly one loader. Any type not matched here, including BUSINESS_MAN_KEY and
        // RISK_MAN_KEY, falls through to loadFkLead.
        if (type.equals(DEPT_MANAGER_KEY)) {// 业务主管（选择业务责任人）
            presenter.loadBmLead();// 请求部门领导
        } else if (type.equals(DEPT_MANAGER_LEAD_KEY)) {// 业务主管（选择业务主管）
            presenter.loadBmManager();// 请求部门管理人员
        } else if (type.equals(FKSCY_ROLE_KEY)) {// 风控责任人（选择风控责任人）
            presenter.loadFkScy();// 请求风控审查员
        } else if (type.equals(REVIEWER_KEY)) {// 评审会主任（选择评审会主任）
            presenter.loadPshDirector();// 请求评审会主任
        } else if (type.equals(REVIEW_WY_KEY)) {// 评审会评委（选择评委）
            presenter.loadPshWy();// 请求评委
        } else if (type.equals(RECORD_MEMBER_KEY)) {// 风控总经理（选择评审会负责人）
            presenter.loadVgm();// 请求风控负责人
        } else if (type.equals(BUSINESS_MEMBER_KEY)) {// 评审会业务组成员（选择评审会业务组成员）
            presenter.loadBizFz();// 请求评审会业务组成员
        } else if (type.equals(RISK_MEMBER_KEY)) {// 评审会风控组成员（选择评审会风控组成员）
            presenter.loadFkFz();// 请求评审会风控组成员
        } else {
            // 业务负责人 或 风控责任人（选择风控责任人）
            presenter.loadFkLead();// 请求风控经理
        }

    }


    // 处理并展示 部门人员信息
    public void showDepartments(List<SelectPersonnelBean> departList) {
        // Nothing in this method changes primaryMode, so a response is stored as backup data only
        // if primaryMode was set to false before it arrived.
        if(primaryMode){
            departments.addAll(departList);
        }else {
            backupDepartments.addAll(departList);
        }

        // For REVIEW_WY_KEY the primary response draws nothing and instead requests the project's
        // selection with projectId. Drawing for that type happens only on a later call made with
        // primaryMode false.
        if (type.equals(REVIEW_WY_KEY) && primaryMode) {// 评审会评委需要特殊处理
            presenter.loadPswSelection(projectId);
        } else {
            // The size test is on departments, which the rows come from, so a backup response,
            // even an empty one, draws the primary departments with backup checks merged in.
            // Rows are appended to mLlSelectBmman and never removed, so every drawing call adds
            // another full set.
            if (departments.size() > 0) {
                // The order matters. markCheckedUsers matches on department role keys first, then
                // bindUserRoles copies those keys onto the users and adds the pre-selected ids, so
                // both sources of checks are set before the adapters are built.
                markCheckedUsers();
                bindUserRoles(departments);
                mLlSelectBmman.setVisibility(View.VISIBLE);
                for (int i = 0; i < departments.size(); i++) {
                    SelectPersonnelBean department = departments.get(i);
                    View view = getLayoutInflater().inflate(R.layout.item_select_personnel, mLlSelectBmman, false);
                    TextView name = (TextView) view.findViewById(R.id.tv_department);
                    name.setText(department.getName());

                    final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectPersonnelActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    final SelectPersonnelAdapter selectPersonnelAdapter = new SelectPersonnelAdapter(SelectPersonnelActivity.this, R.layout.item_select_personnel_user, department.getUser());
                    // The listener changes check flags on department.getUser(), the same user
                    // objects that collectSelectedUsers later reads from departments, and then
                    // redraws this department's adapter.
                    selectPersonnelAdapter.setOnReceiveOnClickListener(new SelectPersonnelAdapter.SelectPersonnelListener() {
                        @Override
                        public void onItemCheck(final SelectPersonnelBean.UserBean regionBean, final boolean isCheck) {
                            Log.e("CK", "click selected:" + regionBean.getUserId() + " " + regionBean.getNickName());
                            // RecyclerView throws if it is told its data changed while it is
                            // computing a layout, so a click that arrives mid-layout is posted to
                            // run after the current pass.
                            if (recyclerView.isComputingLayout()) {// 防止出现layout or scroll 异常
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Ids are compared as int values, since != on Integer
                                        // objects compares references. In single choice, every
                                        // other user in this department is cleared, while users in
                                        // other departments keep their checks. Example: A (id 1)
                                        // is checked and B (id 2) is ticked, so A becomes false
                                        // and B true.
                                        for (SelectPersonnelBean.UserBean user : department.getUser()) {
                                            if (user.getUserId().intValue() != regionBean.getUserId().intValue()) {
                                                if (singleChoice == 1) {// 单选
                                                    user.setCheck(false); // 单选时清除同级其他的选择
                                                }
                                                continue;
                                            }
                                            user.setCheck(isCheck);
                                        }
                                        synchronized (selectPersonnelAdapter) {
                                            selectPersonnelAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            } else {
                                // This is the same update as the posted one, run at once because
                                // no layout is in progress.
                                for (SelectPersonnelBean.UserBean user : department.getUser()) {
                                    if (user.getUserId().intValue() != regionBean.getUserId().intValue()) {
                                        if (singleChoice == 1) {// 单选
                                            user.setCheck(false); // 单选时清除同级其他的选择
                                        }
                                        continue;
                                    }
                                    user.setCheck(isCheck);
                                }
                                synchronized (selectPersonnelAdapter) {
                                    selectPersonnelAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });

                    recyclerView.setAdapter(selectPersonnelAdapter);
                    mLlSelectBmman.addView(view);

                }
            }
        }
    }

    // 按角色和用户id，将备份数据中的人员在当前数据中标记为选中
    public void markCheckedUsers() {
        // There is nothing to merge when no backup data has arrived. For each backup department,
        // users in a primary department with the same role key and an equal user id get checked.
        // Checks are only added, never removed. Example: backup role pshwy holds user 7 and
        // primary pshwy lists users 5 and 7, so only user 7 becomes checked.
        if (backupDepartments.size() < 1) {
            return;
        }
        for (int i = 0; i < backupDepartments.size(); i++) {
            for (int j = 0; j < departments.size(); j++) {
                if (backupDepartments.get(i).getRoleKey().equals(departments.get(j).getRoleKey())) {
                    for(int k=0;k<backupDepartments.get(i).getUser().size();k++){
                        for(int l=0;l<departments.get(j).getUser().size();l++){
                            if(Objects.equals(backupDepartments.get(i).getUser().get(k).getUserId(), departments.get(j).getUser().get(l).getUserId())){
                                departments.get(j).getUser().get(l).setCheck(true);// 标记选中
                            }
                        }
                    }
                }
            }
        }

    }

    // 绑定所有用户的角色信息
    public void bindUserRoles(List<SelectPersonnelBean> departList) {
        // Copies each department's role key and name onto its users; collectSelectedUsers needs
        // the role key to sort them. A user whose id is in selectedIds gets checked and none get
        // unchecked, so checks already set by markCheckedUsers stay.
        for (int i = 0; i < departList.size(); i++) {
            SelectPersonnelBean department = departList.get(i);
            for (int j = 0; j < department.getUser().size(); j++) {
                SelectPersonnelBean.UserBean userBean = department.getUser().get(j);
                userBean.setRoleKey(department.getRoleKey());
                userBean.setName(department.getName());
                if (selectedIds != null) {
                    for (int k = 0; k < selectedIds.size(); k++) {
                        if (Objects.equals(userBean.getUserId(), selectedIds.get(k))) { // 用户id相同
                            userBean.setCheck(true);// 标记已选中
                        }

                    }
                }

            }

        }

    }

    // 收集选中状态的用户
    public void collectSelectedUsers() {
        // All seven lists are cleared first because every exit path calls this method, so repeated
        // calls do not pile up users.
        deptManagers.clear();// 业务主管
        businessManagers.clear();// 业务责任人
        reviewers.clear();// 评审会主任
        reviewWy.clear();// 评审会评委
        businessMembers.clear();// 业务组成员
        riskManagers.clear();// 风控责任人
        riskMembers.clear();// 风控组成员
        // Checked users are sorted by role key, and any key other than the six named here goes to
        // riskManagers. Each user's role key is dereferenced, so it must already be set, as
        // bindUserRoles does when rows are drawn.
        if (departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                for (int j = 0; j < departments.get(i).getUser().size(); j++) {
                    SelectPersonnelBean.UserBean userBean = departments.get(i).getUser().get(j);
                    if (userBean.isCheck()) {// 被选中
                        if (userBean.getRoleKey().equals(DEPT_MANAGER_KEY)) {// 业务主管（部门领导）
                            deptManagers.add(userBean);
                        } else if (userBean.getRoleKey().equals(BUSINESS_MAN_KEY)) {// 业务责任人（部门经理人员）
                            businessManagers.add(userBean);
                        } else if (userBean.getRoleKey().equals(REVIEWER_KEY)) {// 评审会主任
                            reviewers.add(userBean);
                        } else if (userBean.getRoleKey().equals(REVIEW_WY_KEY)) {// 评审会评委
                            reviewWy.add(userBean);
                        } else if (userBean.getRoleKey().equals(BUSINESS_MEMBER_KEY)) {// 评审会业务组成员
                            businessMembers.add(userBean);
                        } else if (userBean.getRoleKey().equals(RISK_MEMBER_KEY)) {// 评审会风控组成员
                            riskMembers.add(userBean);
                        } else {// 风控责任人
                            riskManagers.add(userBean);
                        }
                    }
                }
            }
        }

        // 未选择时放入 userId 为 0 的占位用户
        SelectPersonnelBean.UserBean bean = new SelectPersonnelBean.UserBean();
        // A single placeholder object is shared by every list left empty, so the same instance can
        // appear in several lists. Its id of 0 is what the < 1 checks in the exit paths treat as
        // not chosen.
        bean.setUserId(0);
        if (deptManagers.size() < 1) {
            deptManagers.add(bean);
        }
        if (businessManagers.size() < 1) {
            businessManagers.add(bean);
        }
        if (reviewers.size() < 1) {
            reviewers.add(bean);
        }
        if (reviewWy.size() < 1) {
            reviewWy.add(bean);
        }
        if (businessMembers.size() < 1) {
            businessMembers.add(bean);
        }
        if (riskMembers.size() < 1) {
            riskMembers.add(bean);
        }
        if (riskManagers.size() < 1) {
            riskManagers.add(bean);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
