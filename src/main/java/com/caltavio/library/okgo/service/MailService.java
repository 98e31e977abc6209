/*
 * Singleton that sends mail registration requests through the shared OkGoWrapper. register and
 * registerObservable build the same three form fields and post them to one endpoint. The first
 * delivers the result to an ApiCallback and the second returns an Observable of StringBuilder.
 * registerInActivity subscribes to that Observable for a BaseCommonActivity while a loading
 * indicator is shown.
 */
package com.caltavio.library.okgo.service;

import com.caltavio.library.okgo.OkGoWrapper;
import com.caltavio.library.okgo.callback.ApiCallback;
import com.caltavio.library.okgo.observer.CallbackObserver;
import com.caltavio.library.ui.base.BaseCommonActivity;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MailService {

    private final OkGoWrapper okGo;

    private MailService() {
        okGo = OkGoWrapper.getInstance();
    }

    /**
     * The holder class is initialised on the first call, so the JVM creates the instance lazily
     * and only once.
     */
    public static MailService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register(String userLogin, String userPass, String verifyCode, ApiCallback<StringBuilder> callback) {
        HttpParams params = new HttpParams();
        params.put("user_login", userLogin);
        params.put("user_pass", userPass);
        params.put("code", verifyCode);
        // StringBuilder.class goes with the callback as the type of the result.
        okGo.post("MAIL_REGIST_URL", null, params, StringBuilder.class, callback);
    }

    public Observable<StringBuilder> registerObservable(String userLogin, String userPass, String verifyCode) {
        HttpParams params = new HttpParams();
        params.put("user_login", userLogin);
        params.put("user_pass", userPass);
        params.put("code", verifyCode);
        return okGo.observePost("MAIL_REGIST_URL", params, StringBuilder.class);
    }

    private void registerInActivity(BaseCommonActivity activity) {
        activity.showLoading("", false);

        String userEmail = "";
        String userPass = "";
        String verifyCode = "";
        Observable<StringBuilder> observable = registerObservable(userEmail, userPass, verifyCode);

        // The request runs on the io scheduler, and results arrive on the main thread. The chain
        // ends when the activity is destroyed, so neither handler runs after DESTROY.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallbackObserver<Object>() {

                    // Both branches dismiss the loading indicator, so it closes on success or
                    // failure.
                    @Override
                    public void handleData(Object result) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void handleError(String msg, Throwable e) {
                        activity.dismissLoading();
                    }

                });
    }

    private static class InstanceHolder {
        private static final MailService INSTANCE = new MailService();
    }

}
