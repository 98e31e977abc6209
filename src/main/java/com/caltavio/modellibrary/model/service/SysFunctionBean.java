/*
 * Holds four login and registration switches as strings rather than ints or booleans, so a caller
 * compares text, for example "1".equals(getIs_open_register()), which also copes with a null,
 * unset value.
 */
package com.caltavio.modellibrary.model.service;

public class SysFunctionBean {
    private String is_open_register;//是否开启注册(1-是; 其他-否;)远程确定
    private String is_open_mobile_login;//是否开启手机登录 远程确定
    private String is_open_weixin_login;//是否开启微信登录(1-是) 远程确定
    private String is_open_weiju_login;//是否开启维莒登录(1-是)


    /**
     * Each getter returns the stored string unchanged; an empty string and null are different
     * values here, and nothing maps either to a default.
     */
    public String getIs_open_register() {
        return is_open_register;
    }

    public void setIs_open_register(String is_open_register) {
        this.is_open_register = is_open_register;
    }

    public String getIs_open_mobile_login() {
        return is_open_mobile_login;
    }

    public void setIs_open_mobile_login(String is_open_mobile_login) {
        this.is_open_mobile_login = is_open_mobile_login;
    }

    public String getIs_open_weixin_login() {
        return is_open_weixin_login;
    }

    public void setIs_open_weixin_login(String is_open_weixin_login) {
        this.is_open_weixin_login = is_open_weixin_login;
    }

    public String getIs_open_weiju_login() {
        return is_open_weiju_login;
    }

    public void setIs_open_weiju_login(String is_open_weiju_login) {
        this.is_open_weiju_login = is_open_weiju_login;
    }
}
