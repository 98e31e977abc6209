/*
 * Fetches lists of people for SelectPersonnelActivity from ten endpoints. Each response is parsed
 * into a List<SelectPersonnelBean> and handed to the same showDepartments call. Nine load methods
 * send a parameterless GET to a fixed /system/user path. loadPswSelection instead POSTs a
 * projectId and also clears the view's primaryMode flag. Every method shows the loading indicator
 * first, hides it in each callback, toasts ordinary failures and sends auth failures to
 * refreshToken or logout by code. The only shared state is the view stored by attachView, which
 * must run before any load.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;
import com.caltavio.gts.ui.activity.workbench.SelectPersonnelActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPersonnelPresenter extends BasePresenter<SelectPersonnelActivity> {

    /**
     * Written only by attachView and never cleared by detachView. Each load and callback
     * dereferences it directly, so a load before attachView throws a NullPointerException.
     */
    private SelectPersonnelActivity view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(SelectPersonnelActivity view) {
        this.view = view;
    }

    /**
     * Requests the bm/lead list. The sequence from showLoading to showDepartments is the template
     * the other GET loaders repeat, with only the path changed.
     */
    public void loadBmLead() {
        view.showLoading();

        String url = AppConfig.buildUrl("/system/user/bm/lead");
        // No query parameters are supplied; which list comes back depends only on the path.
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // Hiding happens before the attachment check, so the indicator is cleared even
                // when the response is then dropped for a detached view.
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime. Gson needs it to build SelectPersonnelBean items rather than
                        // plain maps; a raw List.class would lose it.
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        // The payload must be JSON text once converted with toString. The cast is
                        // unchecked but matches the TypeToken above.
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        // Gson returns null for a JSON null, so this guard keeps showDepartments
                        // from receiving null. An empty array still goes through as an empty list.
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                // The server's msg is shown as given and the code argument is not read.
                // showDepartments is not called, so the view keeps whatever list it was last
                // given.
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // Auth code 10008 asks the view to refresh its token and 10009 to log out. Any
                // other auth code just leaves the indicator hidden, with no message.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);

    }

    /**
     * Same flow as loadBmLead, against fk/lead. Because every loader reports through
     * showDepartments with only the list, the call itself does not tell the view which endpoint
     * produced it.
     */
    public void loadFkLead() {
        view.showLoading();

        String url = AppConfig.buildUrl("/system/user/fk/lead");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    // A null data payload ends the call silently: the indicator is already hidden
                    // and no list is delivered.
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);

    }


    /**
     * Loads the bm/manager list through the shared flow. If two loaders overlap, showDepartments
     * runs once per response, in whatever order the callbacks fire.
     */
    public void loadBmManager() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/user/bm/manager");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);

    }

    /**
     * Loads the fk/scy list; it is identical to the other GET loaders except for the path.
     */
    public void loadFkScy() {
        view.showLoading();

        String url = AppConfig.buildUrl("/system/user/fk/scy");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * Loads the psh/director list through the same GET, parse and showDepartments sequence.
     */
    public void loadPshDirector() {
        view.showLoading();

        String url = AppConfig.buildUrl("/system/user/psh/director");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }


    /**
     * Loads the psh/pshwy list with the shared GET flow.
     */
    public void loadPshWy() {
        view.showLoading();

        String url = AppConfig.buildUrl("/system/user/psh/pshwy");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * Loads the vgm list, whose path sits directly under /system/user with no second segment.
     */
    public void loadVgm() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/user/vgm");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);

    }

    /**
     * Loads the biz/fz list through the shared flow.
     */
    public void loadBizFz() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/user/biz/fz");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * Loads the fk/fz list. As in the other loaders, failures only hide the indicator and toast or
     * route by auth code.
     */
    public void loadFkFz() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/user/fk/fz");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * The only loader that sends input: it POSTs the projectId as a JSON body. It parses the reply
     * into the same list type, so the view receives it through showDepartments like any other
     * list.
     */
    public void loadPswSelection(int projectId) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/psw/select/get");


        // The map holds a single entry; for projectId 42 the body map is projectId → 42.
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();
                // primaryMode is switched off on every successful reply, before the attachment and
                // null checks. It is therefore false even when no list is shown, while the failure
                // callbacks leave it unchanged.
                view.primaryMode = false;
                if (isViewAttached()) {
                    if (data != null) {
                        Type type = new TypeToken<List<SelectPersonnelBean>>() {
                        }.getType();
                        List<SelectPersonnelBean> userBean = (List<SelectPersonnelBean>) new Gson().fromJson(data.toString(), type);
                        if (userBean != null) {
                            view.showDepartments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // Same auth routing as the GET loaders: 10008 refreshes the token and 10009 logs
                // out.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }

            }
        }, this);

    }

}
