/*
 * Handles the approval password screen. submitPasswordAudit posts a caller-built body to the
 * password audit endpoint, and sendSmsCode asks the server to send a verification code to a phone
 * number. On success the audit marks the saved login user as no longer needing setup and closes
 * the screen, while the SMS call starts the view's countdown. Both share the same failure
 * handling: a toast for ordinary failures, and token refresh or login for auth failures 10008 and
 * 10009.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.user.ModifyApprovePasswordActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import java.util.HashMap;
import java.util.Map;

public class ModifyApprovePasswordPresenter extends BasePresenter<ModifyApprovePasswordActivity> {

    private ModifyApprovePasswordActivity view;

    public ModifyApprovePasswordPresenter() {
    }

    @Override
    public void attachView(ModifyApprovePasswordActivity view) {
        this.view = view;
    }

    /**
     * The caller builds the whole request body. This method shows no loading indicator, yet the
     * failure paths still call hideLoading. A successful response with non-null data clears the
     * saved user's needSetup and closes the screen.
     */
    public void submitPasswordAudit(Map<String, Object> params) {
        String url = AppConfig.buildUrl("/system/appuser/audit/pwd");
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        // 审批密码已设置: 保存的登录用户不再需要设置
                        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
                        // The saved user is read, changed and saved back in one pass.
                        // getLoginUser's result is used without a null check, so a login user must
                        // already be stored.
                        loginUser.setNeedSetup(0);
                        UserSessionStore.getInstance().saveLoginUser(loginUser, false);
                        // The screen closes only after the updated user has been saved.
                        view.closeActivity();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 leads to refreshToken and 10009 to goToLogin; other auth failure
                        // codes only hide loading.
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.goToLogin();
                        }
                    }
                }, this
        );
    }

    /**
     * Like the audit call, this shows no loading indicator of its own. The phone number is sent
     * unchanged as the only key of the body, and only a successful reply with non-null data starts
     * the countdown, so a failed send leaves it unstarted.
     */
    public void sendSmsCode(String phone) {
        String url = AppConfig.buildUrl("/auth/sms");
        Map<String, Object> params = new HashMap<>(1);
        params.put("phone", phone);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // Unsuccessful replies or null data end here without feedback to the user.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.startCountdown();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.goToLogin();
                        }
                    }
                }, this
        );
    }

    @Override
    public void detachView() {

    }
}
