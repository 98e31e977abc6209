/*
 * Base for the app's pages. Creation and destruction are paired: the layout bound and the page
 * pushed on ActivityStack in onCreate are removed and unbound in onDestroy. It also holds shared
 * helpers: a label for a project status code, routing a status to the detail page the user must
 * handle, and sending the user to login. getStatusText and openWorkbenchDetails share the same
 * status numbers, 1 to 14 for stages and 21 to 25 for rejections.
 */
package com.caltavio.gts.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.baflibrary.base.BAFBaseActivity;
import com.caltavio.commonlibrary.AppBuildConfig;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.ui.activity.workbench.AccordBaohouDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.AssignReviewersDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.BaohouApproveDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ContractIssuanceDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.CreateReviewMeetingDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.IssuanceIntentDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.LoanApprovalDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.LoanProvisionDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.PremiumRecognitionDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ProjectApprovalDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ResponsibleInvestigationDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResolutionDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.RiskControlReviewDetailsActivity;
import com.caltavio.gts.ui.activity.workbench.UnprotectedApproveDetailsActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * App 页面基类: 设置 getLayoutId() 的布局, 绑定视图, 登记到页面栈, 按设置开启灰色模式; 子类随后调用 init()
 */
public abstract class BaseActivity extends BAFBaseActivity {

    /**
     * Stays null when getLayoutId returns 0, which is why onDestroy checks it.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the subclass sets its own content; binding is skipped too, since
        // ButterKnife needs the views to exist first.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        ActivityStack.getInstance().push(this);
        openSadTheme();
    }

    @Override
    protected void onDestroy() {
        // The page leaves the stack before super.onDestroy, so the stack never lists a destroyed
        // page.
        ActivityStack.getInstance().removeActivity(this);
        // mPresenter comes from BAFBaseActivity; only a presenter of type BasePresenter gets
        // onViewDestroyed, and null or any other presenter is skipped.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onViewDestroyed();
        }
        super.onDestroy();
        // Unbinding runs after super.onDestroy, and the field is nulled so a repeated call cannot
        // unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 令牌过期(10008): 没有换取令牌的接口, 重新登录
     */
    public void refreshToken() {
        goToLogin();
    }

    /**
     * 登录失效(10009): 回到登录页
     */
    public void goToLogin() {
        // Opens LoginActivity on top; this page is not finished here.
        startActivity(LoginActivity.class);
    }

    /**
     * 退出登录并回到登录页
     */
    public void logout() {
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        // The session is saved as logged out before the login page opens.
        loginUser.setIsLogin(0);
        UserSessionStore.getInstance().saveLoginUser(loginUser, true);
        goToLogin();
    }

    /**
     * 项目状态码的文字
     */
    public String getStatusText(Integer status) {
        // Null and unlisted codes both yield an empty string; for example 15 or 20 returns "".
        if (status == null) {
            return "";
        }
        // Codes 1 to 14 are the project stages in order and 21 to 25 the rejected outcomes; for
        // example, 12 yields 保后中.
        switch (status) {
            case 1:
                return "等待立项审核";
            case 2:
                return "尽职调查中";
            case 3:
                return "等待指派风险审查员";
            case 4:
                return "等待风控审查";
            case 5:
                return "等待创建评审会";
            case 6:
                return "等待评审会审议";
            case 7:
                return "等待评审会决议";
            case 8:
                return "等待上传担保意向书";
            case 9:
                return "出保审批中";
            case 10:
                return "保费确认中";
            case 11:
                return "放款审批中";
            case 12:
                return "保后中";
            case 13:
                return "已完成解保";
            case 14:
                return "解保中";
            case 21:
                return "立项未通过";
            case 22:
                return "风控审查未通过";
            case 23:
                return "评审会未通过";
            case 24:
                return "出保审批未通过";
            case 25:
                return "放款审批未通过";
            default:
                return "";
        }
    }

    /**
     * 企业画像(网页)
     */
    public void openCompanyPortrait(String creditCode) {
        Bundle bundle = new Bundle();
        bundle.putString(CommonWebActivity.EXTRA_TITLE, "企业画像");
        // creditCode is appended as-is after the query key; a null value becomes the text "null"
        // through string concatenation.
        bundle.putString(CommonWebActivity.EXTRA_REQUEST_URL, "http://" + AppBuildConfig.PORTRAIT_HOST + "/?creditCode=" + creditCode);
        startActivity(CommonWebActivity.class, bundle);
    }

    /**
     * 打开项目当前状态下该用户要办理的页面; userType 0 为业务方, 其他为审核方
     */
    public void openWorkbenchDetails(int status, int userType, int projectId) {
        Class<?> page;
        // Statuses 13, 21 to 25 and any unlisted code return early without opening a page.
        switch (status) {
            case 1:
                page = ProjectApprovalDetailsActivity.class;
                break;
            case 2:
                page = ResponsibleInvestigationDetailsActivity.class;
                break;
            case 3:
                page = AssignReviewersDetailsActivity.class;
                break;
            case 4:
                page = RiskControlReviewDetailsActivity.class;
                break;
            case 5:
                page = CreateReviewMeetingDetailsActivity.class;
                break;
            case 6:
                page = ReviewMeetingDetailsActivity.class;
                break;
            case 7:
                page = ReviewMeetingResolutionDetailsActivity.class;
                break;
            case 8:
                page = IssuanceIntentDetailsActivity.class;
                break;
            case 9:
                // Statuses 9, 11 and 12 split on userType. For example, status 11 with userType 0
                // opens LoanProvisionDetailsActivity, while userType 1 opens
                // LoanApprovalDetailsActivity.
                page = userType == 0 ? ContractIssuanceDetailsActivity.class : ContractApprovalDetailsActivity.class;
                break;
            case 10:
                page = PremiumRecognitionDetailsActivity.class;
                break;
            case 11:
                page = userType == 0 ? LoanProvisionDetailsActivity.class : LoanApprovalDetailsActivity.class;
                break;
            case 12:
                page = userType == 0 ? AccordBaohouDetailsActivity.class : BaohouApproveDetailsActivity.class;
                break;
            case 14:
                page = UnprotectedApproveDetailsActivity.class;
                break;
            default:
                return;
        }
        Bundle bundle = new Bundle();
        // Every detail page receives the project as an int under the key projectId.
        bundle.putInt("projectId", projectId);
        startActivity(page, bundle);
    }
}
