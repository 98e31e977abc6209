/*
 * Backs the project details screen with five requests to the server. loadProjectDetail posts a
 * project id and renders the parsed ResponsibleInvestigationDetails. removeBaohou posts the same
 * id to the remove endpoint and opens the result screen. The three count loaders each GET a count
 * for a credit code and pass its total field to a different view method. Every request hides the
 * view's loading state on failure, toasts the message on an ordinary failure, and on an auth
 * failure refreshes the token or logs out depending on the error code.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.AccordBaohouDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AccordBaohouPresenter extends BasePresenter<AccordBaohouDetailsActivity> {
    /**
     * Assigned only in attachView and never cleared, because detachView is empty. Every callback
     * below calls methods on it directly.
     */
    private AccordBaohouDetailsActivity view;

    @Override
    public void attachView(AccordBaohouDetailsActivity view) {
        this.view = view;
    }


    //加载项目详情
    public void loadProjectDetail(int projectId) {
        view.showLoading();
        // The body holds a single entry. For example, projectId 42 posts a map whose only key is
        // projectId with value 42.
        String api = ApiConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        // Loading is hidden before the attached check, so the spinner clears even
                        // when the response is then ignored.
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is turned back into JSON text with toString() and parsed by
                            // Gson, so the payload's toString() must produce JSON that matches
                            // ResponsibleInvestigationDetails.
                            ResponsibleInvestigationDetails response = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                            view.showDetails(response);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        // 10008 triggers view.refreshToken() and 10009 triggers view.logout(). Any
                        // other auth code just clears loading. Each request in this class repeats
                        // this split.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    //解保
    public void removeBaohou(int projectId) {
        // This request does not call showLoading first. On success, openJieBaoResult runs only if
        // the view is attached and data is non-null, so a null payload leaves the user on this
        // screen with no feedback.
        String api = ApiConfig.buildUrl("/vouchfor/project/baohou/remove");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        if (isViewAttached() && data != null) {
                            view.openJieBaoResult();
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    /**
     * Sends credit_code through getWithParams rather than a JSON body. The reply is read as a
     * JsonObject that may carry a total count.
     */
    public void loadAbnormalCount(String creditCode) {
        view.showLoading();
        String api = ApiConfig.buildUrl("/portrait/mr/abnormal");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("credit_code", creditCode);

        NetworkManager.getInstance().getWithParams(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // The payload is cast directly to a Gson JsonObject. A missing total
                            // field shows as 0: for example, {"total":3} displays 3 and {}
                            // displays 0.
                            JsonObject obj = (JsonObject) data;
                            if (obj.has("total")) {
                                int total = obj.get("total").getAsInt();
                                view.showAdministrationCount(total);
                            } else {
                                view.showAdministrationCount(0);
                            }
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }


    /**
     * Same flow as loadAbnormalCount against the tax_contravention path, with the count going to
     * showTaxCount.
     */
    public void loadTaxContraventionCount(String creditCode) {
        view.showLoading();
        String api = ApiConfig.buildUrl("/portrait/mr/tax_contravention");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("credit_code", creditCode);

        NetworkManager.getInstance().getWithParams(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            JsonObject obj = (JsonObject) data;
                            // If total is absent, 0 is shown, so the view always receives a number
                            // once data is non-null and the view is attached.
                            if (obj.has("total")) {
                                int total = obj.get("total").getAsInt();
                                view.showTaxCount(total);
                            } else {
                                view.showTaxCount(0);
                            }
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    /**
     * Same flow for the punishment path. The resulting count is delivered to showManagementCount.
     */
    public void loadPunishmentCount(String creditCode) {
        view.showLoading();
        String api = ApiConfig.buildUrl("/portrait/mr/punishment");
        Map<String, Object> requestBody = new HashMap<>(1);
        requestBody.put("credit_code", creditCode);

        NetworkManager.getInstance().getWithParams(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            JsonObject obj = (JsonObject) data;
                            // As above, a reply without total renders 0 instead of leaving the
                            // previous count in place.
                            if (obj.has("total")) {
                                int total = obj.get("total").getAsInt();
                                view.showManagementCount(total);
                            } else {
                                view.showManagementCount(0);
                            }
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    /**
     * Empty, so detaching releases nothing and requests still in flight call back into the stored
     * view.
     */
    @Override
    public void detachView() {

    }
}
