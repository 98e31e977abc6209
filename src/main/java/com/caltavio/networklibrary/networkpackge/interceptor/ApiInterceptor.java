/*
 * Adds the stored session token to each outgoing request when one exists, in two headers:
 * Authorization as a Bearer value and a raw token header. header() replaces any existing value
 * with the same name. When the token is empty, the request passes through unchanged.
 */
package com.caltavio.networklibrary.networkpackge.interceptor;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录后给每个请求带上令牌
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSessionStore.getInstance().getToken();
        if (StringUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .header("token", token)
                .build());
    }
}
