/*
 * Holds the access and refresh tokens returned on login or register; access_token keeps snake_case
 * while refreshToken is camelCase, each matching its own key.
 */
package com.caltavio.gts.model.user;

/**
 * 登录与注册接口返回的令牌
 */
public class AuthAppRegister {

    private String access_token;
    private String refreshToken;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
