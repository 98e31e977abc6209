/*
 * Exercises OkGoWrapper against a Loopback server with four canned replies. It covers
 * callback-style get and post, parsing into Account, turning a non-zero code in a 200 reply into
 * an ApiException, logging through a request-log callback, the message for a 502, and the Rx
 * observe variants. Results arrive off the test thread in a shared list, which each test polls
 * with Loopback.waitFor.
 */
package com.caltavio.library.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltavio.library.okgo.callback.ApiCallback;
import com.caltavio.library.okgo.exception.ApiException;
import com.caltavio.library.okgo.logging.RequestLogListener;
import com.caltavio.library.okgo.logging.SimpleRequestLogger;
import com.caltavio.library.okgo.observer.CallbackObserver;
import com.caltavio.utilslibrary.Loopback;
import com.lzy.okgo.model.HttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class OkGoWrapperTest {
    /**
     * Target type for the replies; the JSON members code, msg and name fill the fields of the same
     * names.
     */
    public static class Account {
        int code;
        String msg;
        String name;
    }

    private Loopback server;
    /**
     * Filled by callbacks that run off the test thread; waitFor polls it until it is not empty.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Initialised before every test against the Robolectric application; getInstance returns
        // one wrapper, so state such as the log callback carries over between tests.
        OkGoWrapper.initOkGo(RuntimeEnvironment.getApplication(), null);
        server = new Loopback()
                .serve("/account", 200, "application/json", "{\"code\":0,\"msg\":\"ok\",\"name\":\"Li\"}".getBytes())
                .serve("/quiet", 200, "application/json", "{\"code\":0,\"name\":\"Wang\"}".getBytes())
                .serve("/login", 200, "application/json", "{\"code\":401,\"msg\":\"\\u5bc6\\u7801\\u9519\\u8bef\"}".getBytes())
                .serve("/down", 502, "text/plain", new byte[0]);
    }

    @After
    public void stop() {
        server.stop();
    }

    private ApiCallback<Account> callback() {
        return new ApiCallback<Account>(Account.class) {
            @Override
            public void handleData(Account data) {
                results.add(data);
            }

            @Override
            public void handleError(String msg, Throwable e) {
                // An error adds two entries, the message and then the exception, so results.get(1)
                // below is the ApiException.
                results.add(msg);
                results.add(e);
            }
        };
    }

    @Test
    public void getParsesTheResultAndPostGivesTheApiErrorCode() throws Exception {
        HttpParams params = new HttpParams();
        params.put("id", "7");
        OkGoWrapper.getInstance().get(server.url("/account"), params, Account.class, callback());
        Loopback.waitFor("the answer to the GET", () -> !results.isEmpty());
        assertEquals("Li", ((Account) results.get(0)).name);
        // The recorded request shows the method and the id=7 taken from params.
        assertEquals("GET id=7 ", server.lastRequest);

        // a success that carries no msg is still a success
        results.clear();
        OkGoWrapper.getInstance().get(server.url("/quiet"), null, Account.class, callback());
        Loopback.waitFor("the answer without msg", () -> !results.isEmpty());
        assertEquals("Wang", ((Account) results.get(0)).name);

        results.clear();
        // While this logger is set, the response is logged under RequestLogListener.TAG, which is
        // read below; it is reset to null at the end because the wrapper keeps it for later calls.
        OkGoWrapper.getInstance().setCallback(new SimpleRequestLogger(true));
        OkGoWrapper.getInstance().post(server.url("/login"), params, Account.class, callback());
        Loopback.waitFor("the answer to the POST", () -> !results.isEmpty());
        assertEquals("密码错误", results.get(0));
        // The reply's HTTP status is 200, so 401 here is the code field of the body, carried by
        // the ApiException.
        assertEquals(401, ((ApiException) results.get(1)).getCode());
        assertEquals("POST null id=7", server.lastRequest);
        String log = ShadowLog.getLogsForTag(RequestLogListener.TAG).get(0).msg;
        assertTrue(log.contains("url==>" + server.url("/login")) && log.contains("\"msg\":\"密码错误\""));
        OkGoWrapper.getInstance().setCallback(null);
    }

    @Test
    public void badGatewayGivesTheRetryMessage() throws Exception {
        OkGoWrapper.getInstance().get(server.url("/down"), null, Account.class, callback());
        Loopback.waitFor("the answer from the bad gateway", () -> !results.isEmpty());
        // A 502 with an empty body reaches handleError with a message starting with this fixed
        // text.
        assertTrue(((String) results.get(0)).startsWith("哎，服务器又开始偷懒了"));
    }

    @Test
    public void observeGetParsesAndObserverGetsTheApiError() throws Exception {
        // blockingFirst waits on the test thread for the parsed value.
        Account account = OkGoWrapper.getInstance().observeGet(server.url("/account"), null, Account.class).blockingFirst();
        assertEquals("Li", account.name);

        OkGoWrapper.getInstance().observePost(server.url("/login"), null, Account.class)
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<Account>() {
                    @Override
                    public void handleData(Account result) {
                        results.add(result);
                    }

                    @Override
                    public void handleError(String msg, Throwable e) {
                        results.add(msg);
                    }
                });
        Loopback.waitFor("the observer's error", () -> !results.isEmpty());
        assertEquals("密码错误", results.get(0));
    }
}
