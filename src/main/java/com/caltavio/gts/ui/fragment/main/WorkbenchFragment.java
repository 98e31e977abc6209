/*
 * Shows the main workbench screen: two grids of task shortcuts, a list of pending applications and
 * a search box, and sends each tap to the matching activity. initViews builds the shortcut beans
 * and their string codes, ties the grid and list adapters to lists held in fields, and hooks up
 * the search field. onMatterClick then maps each code to an activity. Approval shortcuts first
 * check the logged-in user through canApprove, and if that fails they show a dialog that leads to
 * ModifyApprovePasswordActivity. The presenter loads to-do data through loadTodoTasks, and
 * showApplyList refills the shared application list in place.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.WorkbenchPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.model.workbench.WorkbenchMatterBean;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.ModifyApprovePasswordActivity;
import com.caltavio.gts.ui.activity.workbench.ApplyTableActivity;
import com.caltavio.gts.ui.activity.workbench.AssignReviewersTableActivity;
import com.caltavio.gts.ui.activity.workbench.BaohouApproveTableActivity;
import com.caltavio.gts.ui.activity.workbench.BaohouProjectTableActivity;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalTableActivity;
import com.caltavio.gts.ui.activity.workbench.ContractIssuanceTableActivity;
import com.caltavio.gts.ui.activity.workbench.CreateReviewMeetingTableActivity;
import com.caltavio.gts.ui.activity.workbench.IssuanceIntentTableActivity;
import com.caltavio.gts.ui.activity.workbench.LoanApprovalTableActivity;
import com.caltavio.gts.ui.activity.workbench.LoanProvisionTableActivity;
import com.caltavio.gts.ui.activity.workbench.PremiumRecognitionTableActivity;
import com.caltavio.gts.ui.activity.workbench.ProjectApprovalTableActivity;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ProjectSearchResultActivity;
import com.caltavio.gts.ui.activity.workbench.ProjectTableActivity;
import com.caltavio.gts.ui.activity.workbench.ResponsibleInvestigationTableActivity;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResolutionTableActivity;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingTableActivity;
import com.caltavio.gts.ui.activity.workbench.RiskControlReviewTableActivity;
import com.caltavio.gts.ui.activity.workbench.StatisticsActivity;
import com.caltavio.gts.ui.activity.workbench.ToDoProjectTableActivity;
import com.caltavio.gts.ui.activity.workbench.UnprotectedApproveTableActivity;
import com.caltavio.gts.ui.adapter.workbench.ApplyTableAdapter;
import com.caltavio.gts.ui.adapter.workbench.WorkbenchMatterAdapter;
import com.caltavio.gts.ui.widget.dialog.CommonTwoButtonFragmentDialog;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be attached to a MainActivity: onContextAttached casts its context to that type, and the
 * password dialog is shown through that activity's fragment manager.
 */
public class WorkbenchFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.nestedscrollview) NestedScrollView nestedscrollview;

    @BindView(R.id.headerviewlayout) FrameLayout headerviewlayout;
    // 事项操作
    @BindView(R.id.ll_matter_operation) LinearLayout mLlMatterOperation;
    /**
     * The operation grid draws operationMatters, which is handed to its adapter by reference.
     */
    @BindView(R.id.recycler_matter_operation) public RecyclerView mRecyclerMatterOperation;
    public WorkbenchMatterAdapter operationAdapter;
    /**
     * Filled by initOperationMatters before the adapter is built; any later change must be made to
     * this same list instance, or the adapter will not see it.
     */
    List<WorkbenchMatterBean> operationMatters = new ArrayList<>();
    // 事项审批
    @BindView(R.id.ll_matter_examine) LinearLayout mLlMatterExamine;
    @BindView(R.id.recycler_matter_examine) public RecyclerView mRecyclerMatterExamine;
    public WorkbenchMatterAdapter examineAdapter;
    /**
     * Passed by reference to examineAdapter in the same way, and filled by initExamineMatters.
     */
    List<WorkbenchMatterBean> examineMatters = new ArrayList<>();
    // 申请列表
    @BindView(R.id.rl_top_layout) RelativeLayout mRlTopLayout;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerview;
    @BindView(R.id.tv_see_all) TextView mTvSeeAll;
    public ApplyTableAdapter applyAdapter;
    /**
     * The apply adapter draws this list directly, so showApplyList clears and refills it instead
     * of assigning a new list.
     */
    List<VouchforApplyListBean.ListsBean> applyList = new ArrayList<>();
    @BindView(R.id.input) EditText input;

    /**
     * Set in onContextAttached; used to get the input method service, the window token and the
     * support fragment manager.
     */
    private MainActivity mainActivity;
    /**
     * Created lazily by getPresenter so that createPresenter and this fragment share one instance.
     */
    private WorkbenchPresenter presenter;

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench, container, false);
    }

    @Override protected BasePresenter createPresenter() {
        // Returns the same instance that the fragment's own calls use, so loadData and refresh
        // talk to the presenter the base class holds.
        return getPresenter();
    }

    protected WorkbenchPresenter getPresenter() {
        // Creates the presenter only on the first call; later calls reuse it.
        if(presenter == null) {
            presenter = new WorkbenchPresenter();
        }
        return presenter;
    }

    @Override public void onContextAttached(Context context) {
        super.onContextAttached(context);
        // Throws ClassCastException if the host is not a MainActivity.
        mainActivity = ((MainActivity) context);
    }

    @Override protected void initViews(View view) {
        // 事项操作
        initOperationMatters();
        // Five columns: the nine operation shortcuts fill one row of five and one row of four.
        GridLayoutManager operationLayoutManager = new GridLayoutManager(getActivityContext(), 5);
        operationLayoutManager.setOrientation(RecyclerView.VERTICAL);
        operationAdapter = new WorkbenchMatterAdapter(getActivityContext(), R.layout.item_workbench_matter,
                operationMatters);
        operationAdapter.setOnReceiveOnClickListener(new WorkbenchMatterAdapter.WorkbenchMatterListener() {
            @Override public void onItemClick(@NonNull WorkbenchMatterBean bean) {
                // Both grids send the tapped bean's code to onMatterClick, which is the single
                // place that routes a tap.
                onMatterClick(bean.getCode());
            }
        });
        mRecyclerMatterOperation.setLayoutManager(operationLayoutManager);
        mRecyclerMatterOperation.setAdapter(operationAdapter);
        // 事项审批
        initExamineMatters();
        // The ten approval shortcuts fill two full rows of five.
        GridLayoutManager examineLayoutManager = new GridLayoutManager(getActivityContext(), 5);
        operationLayoutManager.setOrientation(RecyclerView.VERTICAL);
        examineAdapter = new WorkbenchMatterAdapter(getActivityContext(), R.layout.item_workbench_matter,
                examineMatters);
        examineAdapter.setOnReceiveOnClickListener(new WorkbenchMatterAdapter.WorkbenchMatterListener() {
            @Override public void onItemClick(@NonNull WorkbenchMatterBean bean) {
                onMatterClick(bean.getCode());
            }
        });
        mRecyclerMatterExamine.setLayoutManager(examineLayoutManager);
        mRecyclerMatterExamine.setAdapter(examineAdapter);

        mTvSeeAll.setOnClickListener(this);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        // The adapter starts empty and is filled only when showApplyList runs.
        applyAdapter = new ApplyTableAdapter(getActivityContext(), R.layout.item_apply_table, applyList);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(applyAdapter);
        applyAdapter.setOnReceiveOnClickListener(new ApplyTableAdapter.ApplyTableClickListener() {
            @Override public void onItemClick(final VouchforApplyListBean.ListsBean bean) {
                Bundle bundle = new Bundle();
                // The details screen receives the row's project id as an int under the key
                // "projectId".
                bundle.putInt("projectId", bean.getProjectId());
                openActivity(ProjectDetailsActivity.class, bundle);
            }
        });
        mTvSeeAll.setOnClickListener(this);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other editor action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the token of the activity's decor view before
                    // the next screen opens.
                    imm.hideSoftInputFromWindow(mainActivity.getWindow().getDecorView().getWindowToken(), 0);
                    Bundle bundle = new Bundle();
                    // The text is trimmed, and blank input still opens the result screen with an
                    // empty string.
                    bundle.putString("content", v.getText().toString().trim());
                    openActivity(ProjectSearchResultActivity.class, bundle);
                }
                // Returning false reports the action as not consumed, even after a search was
                // started.
                return false;
            }
        });
    }

    @Override public void loadData() {
        // Uses the presenter field directly, so the presenter must already have been created
        // through getPresenter or createPresenter.
        presenter.loadTodoTasks();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public boolean isLazyLoad() {
        return true;
    }

    @Override public void setupHeader() {
        // Applies padding only when the header view is bound.
        if(headerviewlayout != null) {
            setViewPadding(headerviewlayout, true, 0);
        }
    }

    @Override public void onClick(final View v) {
        // Only the see-all link is handled here; it opens the full to-do list.
        if(v.getId() == R.id.tv_see_all) {
            this.openActivity(ToDoProjectTableActivity.class);
        }
    }

    public void refresh() {
        // Reloads only when a presenter exists, and calls resetState before loadTodoTasks.
        if(presenter != null) {
            resetState();
            presenter.loadTodoTasks();
        }
        // The scroll back to the top runs even when no reload happens, so the view must be bound
        // by then.
        nestedscrollview.smoothScrollTo(0, 0);
    }

    // 展示申请列表
    public void showApplyList(VouchforApplyListBean listBean) {
        // A null result leaves the list, the header row and the adapter untouched.
        if(listBean != null) {
            List<VouchforApplyListBean.ListsBean> list = listBean.getLists();
            // Clearing before adding keeps repeated loads from stacking rows.
            applyList.clear();
            // The header row above the list shows only when at least one entry arrived; otherwise
            // it is removed from the layout.
            if(list.size() > 0) {
                applyList.addAll(list);
                mRlTopLayout.setVisibility(View.VISIBLE);
            } else {
                mRlTopLayout.setVisibility(View.GONE);
            }
            // A full refresh, because the list was changed in place.
            applyAdapter.notifyDataSetChanged();
        }
    }

    // 转换事项操作数据
    public void initOperationMatters() {
        // Titles and icons are parallel lists: index i of each becomes one bean, so both must keep
        // the same order and length, and a shorter icon list makes icon.get throw.
        List<String> title = new ArrayList<>();
        title.add("我的项目");
        title.add("立项申请");
        title.add("尽职调查");
        title.add("风控审查");
        title.add("评审会创建");
        title.add("意向书出具");
        title.add("合同出具");
        title.add("放款准备");
        title.add("保后检查");

        List<Integer> icon = new ArrayList<>();
        icon.add(R.drawable.icon_to_do_project);
        icon.add(R.drawable.icon_project_apply);
        icon.add(R.drawable.icon_responsible);
        icon.add(R.drawable.icon_risk_control_report);
        icon.add(R.drawable.icon_review_meeting_creation);
        icon.add(R.drawable.icon_issuance_intent);
        icon.add(R.drawable.icon_contract_issuance);
        icon.add(R.drawable.icon_loan_provision);
        icon.add(R.drawable.icon_inspect);

        for(int i = 0; i < title.size(); i++) {
            WorkbenchMatterBean matter = new WorkbenchMatterBean();
            matter.setName(title.get(i));
            // The code is "0" followed by i+1: i=0 gives "01" and i=8 gives "09". A tenth entry
            // would give "010", which onMatterClick has no case for, so tapping it would do
            // nothing.
            matter.setCode(String.format("0%s", Integer.valueOf(i + 1)));
            matter.setIcon(icon.get(i));
            // Appends to the field without clearing it first.
            operationMatters.add(matter);
        }
    }

    // 转换事项审批数据
    public void initExamineMatters() {
        // Ten titles paired by index with the ten icons below, under the same parallel-list rule
        // as the operation shortcuts.
        List<String> title = new ArrayList<>();
        title.add("立项审核");
        title.add("审查员指派");
        title.add("评审审议");
        title.add("评审决议");
        title.add("合同审批");
        title.add("保费确认");
        title.add("放款审批");
        title.add("保后核验");
        title.add("解保审批");
        title.add("统计");

        List<Integer> icon = new ArrayList<>();
        icon.add(R.drawable.icon_project_approval);
        icon.add(R.drawable.icon_assign_reviewers);
        icon.add(R.drawable.icon_review_meeting);
        icon.add(R.drawable.icon_review_resolution);
        icon.add(R.drawable.icon_contract_approval);
        icon.add(R.drawable.icon_premium_confirm);
        icon.add(R.drawable.icon_loan_approval);
        icon.add(R.drawable.icon_baohou_check);
        icon.add(R.drawable.icon_unprotected);
        icon.add(R.drawable.icon_statistics);

        for(int i = 0; i < title.size(); i++) {
            WorkbenchMatterBean matter = new WorkbenchMatterBean();
            matter.setName(title.get(i));
            // The prefix is "1": i=0 gives "11" and i=8 gives "19", but the tenth entry, i=9,
            // gives "110", not "20". That is why onMatterClick matches "110".
            matter.setCode(String.format("1%s", Integer.valueOf(i + 1)));
            matter.setIcon(icon.get(i));
            examineMatters.add(matter);
        }
    }

    /**
     * Codes 01 to 09 and 110 open their screens directly. Codes 11 to 19 open only when canApprove
     * is true and show the password dialog otherwise. Unknown codes fall to the empty default and
     * do nothing.
     */
    public void onMatterClick(final String code) {
        switch(code) {
            case "01":
                openActivity(ProjectTableActivity.class);
                break;
            case "02":
                openActivity(ApplyTableActivity.class);
                break;
            case "03":
                openActivity(ResponsibleInvestigationTableActivity.class);
                break;
            case "04":
                openActivity(RiskControlReviewTableActivity.class);
                break;
            case "05":
                openActivity(CreateReviewMeetingTableActivity.class);
                break;
            case "06":
                openActivity(IssuanceIntentTableActivity.class);
                break;
            case "07":
                openActivity(ContractIssuanceTableActivity.class);
                break;
            case "08":
                openActivity(LoanProvisionTableActivity.class);
                break;
            case "09":
                openActivity(BaohouProjectTableActivity.class);
                break;
            case "11":
                // The same check guards every approval screen from 11 to 19.
                if(canApprove())
                    this.openActivity(ProjectApprovalTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "12":
                if(canApprove())
                    this.openActivity(AssignReviewersTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "13":
                if(canApprove())
                    this.openActivity(ReviewMeetingTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "14":
                if(canApprove())
                    this.openActivity(ReviewMeetingResolutionTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "15":
                if(canApprove())
                    this.openActivity(ContractApprovalTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "16":
                if(canApprove())
                    this.openActivity(PremiumRecognitionTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "17":
                if(canApprove()) {
                    this.openActivity(LoanApprovalTableActivity.class);
                } else {
                    showSetPasswordDialog();
                }

                break;
            case "18":
                if(canApprove())
                    this.openActivity(BaohouApproveTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "19":
                if(canApprove())
                    this.openActivity(UnprotectedApproveTableActivity.class);
                else {
                    showSetPasswordDialog();
                }
                break;
            case "110":
                // The statistics shortcut comes from the approval grid but skips the approval
                // check.
                this.openActivity(StatisticsActivity.class);
                break;
            default:
        }
    }

    // 判断是否能够进行审核操作
    public boolean canApprove() {
        // Reads the session user on every call, so the result follows the current login.
        LoginUserBean user = UserSessionStore.getInstance().getLoginUser();
        // True when either value is zero or below. For example, needSetup 1 and role 2 gives
        // false, so the dialog appears. needSetup 1 and role 0 gives true.
        return user.getNeedSetup() <= 0 || user.getRole() <= 0;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Builds a two-button reminder dialog that says no approval password has been set, and offers
     * to open the screen where it is set.
     */
    public void showSetPasswordDialog() {
        CommonTwoButtonFragmentDialog dialog = new CommonTwoButtonFragmentDialog();
        // which 0 is treated as the left (cancel) button and only closes the dialog. Any other
        // value closes it and then opens ModifyApprovePasswordActivity.
        dialog.setOnCommonButtonClickListener(new CommonTwoButtonFragmentDialog.OnCommonButtonClickListener() {
            @Override
            public void onButtonClick(final int which, final String leftButtonChar,
                                      final CommonTwoButtonFragmentDialog dialog) {
                if(which == 0) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    WorkbenchFragment.this.openActivity(ModifyApprovePasswordActivity.class);
                }
            }
        });
        // The dialog reads its title, content and button texts from these argument keys.
        Bundle bundle = new Bundle();
        bundle.putString("tvTitleText", "提醒");
        bundle.putString("tvContentText", "您尚未设置审核密码，请先设置密码后再进行操作。");
        bundle.putString("btLeftText", "取消");
        bundle.putString("btRightText", "去设置");
        dialog.setLeftTextColorRes(R.color.color323233);
        dialog.setRightTextColorRes(R.color.red_EE0A24);
        dialog.setArguments(bundle);
        // Uses the host MainActivity's support fragment manager with the tag "dialog", so the
        // fragment must be attached when this runs.
        dialog.show(getMainActivity().getSupportFragmentManager(), "dialog");
    }
}
