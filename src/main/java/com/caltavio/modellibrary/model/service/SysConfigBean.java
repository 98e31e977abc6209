/*
 * Flat holder for system configuration values: image and logo references as strings, a theme
 * colour, a floating-window switch with its item list, and a numeric and a named config version.
 * There is no logic; each accessor reads or writes one field directly, so values are stored
 * exactly as given and nothing is validated, trimmed or defaulted. Strings and the list stay null
 * and ints stay 0 until set.
 */
package com.caltavio.modellibrary.model.service;

import com.caltavio.modellibrary.model.DaoFloatArrModel;

import java.util.List;

public class SysConfigBean {
    /**
     * Declared public, unlike every other field here, so it can be changed without the setter;
     * getApp_login_register_bgi still returns this same field.
     */
    public String app_login_register_bgi;//登录页背景/注册页背景    app_login_register_logo对应
    private String app_register_bgi;//注册页背景
    private String app_login_bgi;//登录页背景
    private String app_theme_color;//主题颜色
    private String pv_icon;//pv图标
    /**
     * Stored as an int, not a boolean; an unset value reads as 0, the same as an explicit 0, so
     * code that tests it cannot distinguish the two.
     */
    private int is_show_float;//悬浮窗
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so changes made through either are seen by both; the list may be null as well as empty.
     */
    private List<DaoFloatArrModel> float_arr;//悬浮窗数据
    /**
     * Numeric version kept alongside the name in config_version_name; the two are set
     * independently, and nothing here keeps them in step.
     */
    private int config_version;//配置版本号

    private String forget_password_bgi;//忘记密码背景
    private String forget_password_logo;//忘记密码顶部Logo
    private String app_loading;//app加载
    private String app_login_logo;//登录页面的logo
    private String app_register_logo;//注册页面的logo
    private String app_login_register_logo;//注册和登录的logo

    private String special_pattern;//专版

    private String app_logo;//APP_Logo
    private String wechat_qrcode;//微信二维码
    private String routine_index_logo;//小程序首页logo
    private String routine_logo;//小程序Logo
    private String app_default_img;//默认图
    private String app_fail_img;//加载失败图
    private String wechat_avatar;//微信默认头像
    private String h5_avatar;//H5默认头像

    private String config_version_name;//配置版本名

    /**
     * Accessors do not follow the field order; each pair touches only its own field, so adding a
     * field needs its own getter and setter pair and nothing else in this class.
     */
    public String getConfig_version_name() {
        return config_version_name;
    }

    public void setConfig_version_name(String config_version_name) {
        this.config_version_name = config_version_name;
    }

    public String getPv_icon() {
        return pv_icon;
    }

    public void setPv_icon(String pv_icon) {
        this.pv_icon = pv_icon;
    }

    /**
     * Returns the raw int; the class gives no meaning to any value, so callers decide which
     * numbers mean show or hide.
     */
    public int getIs_show_float() {
        return is_show_float;
    }

    public void setIs_show_float(int is_show_float) {
        this.is_show_float = is_show_float;
    }

    public List<DaoFloatArrModel> getFloat_arr() {
        return float_arr;
    }

    public void setFloat_arr(List<DaoFloatArrModel> float_arr) {
        this.float_arr = float_arr;
    }

    public String getForget_password_bgi() {
        return forget_password_bgi;
    }

    public void setForget_password_bgi(String forget_password_bgi) {
        this.forget_password_bgi = forget_password_bgi;
    }

    public String getForget_password_logo() {
        return forget_password_logo;
    }

    public void setForget_password_logo(String forget_password_logo) {
        this.forget_password_logo = forget_password_logo;
    }

    public String getApp_login_register_bgi() {
        return app_login_register_bgi;
    }

    public void setApp_login_register_bgi(String app_login_register_bgi) {
        this.app_login_register_bgi = app_login_register_bgi;
    }

    public String getApp_login_logo() {
        return app_login_logo;
    }

    public void setApp_login_logo(String app_login_logo) {
        this.app_login_logo = app_login_logo;
    }

    public String getApp_register_logo() {
        return app_register_logo;
    }

    public void setApp_register_logo(String app_register_logo) {
        this.app_register_logo = app_register_logo;
    }

    public String getApp_login_register_logo() {
        return app_login_register_logo;
    }

    public void setApp_login_register_logo(String app_login_register_logo) {
        this.app_login_register_logo = app_login_register_logo;
    }

    public String getSpecial_pattern() {
        return special_pattern;
    }

    public void setSpecial_pattern(String special_pattern) {
        this.special_pattern = special_pattern;
    }

    /**
     * Returns 0 when never set, so a comparison such as stored < received treats an unset version
     * as older than any positive one.
     */
    public int getConfig_version() {
        return config_version;
    }

    public void setConfig_version(int config_version) {
        this.config_version = config_version;
    }

    /**
     * Kept as the string it was given; nothing here parses it into a colour, so an invalid value
     * only fails where it is used.
     */
    public String getApp_theme_color() {
        return app_theme_color;
    }

    public void setApp_theme_color(String app_theme_color) {
        this.app_theme_color = app_theme_color;
    }

    public String getApp_loading() {
        return app_loading;
    }

    public void setApp_loading(String app_loading) {
        this.app_loading = app_loading;
    }

    public String getApp_login_bgi() {
        return app_login_bgi;
    }

    public void setApp_login_bgi(String app_login_bgi) {
        this.app_login_bgi = app_login_bgi;
    }

    public String getApp_register_bgi() {
        return app_register_bgi;
    }

    public void setApp_register_bgi(String app_register_bgi) {
        this.app_register_bgi = app_register_bgi;
    }

    public String getApp_default_img() {
        return app_default_img;
    }

    public void setApp_default_img(String app_default_img) {
        this.app_default_img = app_default_img;
    }

    public String getApp_fail_img() {
        return app_fail_img;
    }

    public void setApp_fail_img(String app_fail_img) {
        this.app_fail_img = app_fail_img;
    }

    public String getRoutine_logo() {
        return routine_logo;
    }

    public void setRoutine_logo(String routine_logo) {
        this.routine_logo = routine_logo;
    }

    public String getWechat_avatar() {
        return wechat_avatar;
    }

    public void setWechat_avatar(String wechat_avatar) {
        this.wechat_avatar = wechat_avatar;
    }

    public String getRoutine_index_logo() {
        return routine_index_logo;
    }

    public void setRoutine_index_logo(String routine_index_logo) {
        this.routine_index_logo = routine_index_logo;
    }

    public String getH5_avatar() {
        return h5_avatar;
    }

    public void setH5_avatar(String h5_avatar) {
        this.h5_avatar = h5_avatar;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }
}
