/*
 * Mutable holder for a logged-in user's data: int fields for the id and status flags, and strings
 * for the token pair, profile, location and contact details. It carries no logic: each getter
 * returns its field, and each setter overwrites it without checks. Until set, every int reads 0
 * and every String reads null, so an unset flag can't be told apart from a stored 0.
 */
package com.caltavio.modellibrary.model.user;

/**
 * 登录用户: 登录接口与用户资料接口返回的字段, 由 UserSessionStore 持久化
 */
public class LoginUserBean {

    private int userId;
    /**
     * type, authStatus, needSetup and role are raw int codes with no range check; the setters keep
     * any value they are given.
     */
    private int type;
    private int authStatus;
    private int needSetup;
    private int role;
    /**
     * isLoginOut and isLogin are separate ints rather than one boolean, so both can hold 1 at
     * once, and nothing here keeps them consistent.
     */
    private int isLoginOut;
    private int isLogin;
    private int showWorkingTable;
    /**
     * token and refresh_token are stored side by side; setting one never changes the other.
     */
    private String token;
    /**
     * The underscore carries into the accessor names getRefresh_token and setRefresh_token.
     */
    private String refresh_token;
    private String nickName;
    private String avatar;
    private String introduction;
    private String phone;
    /**
     * Kept as plain text; nothing here builds or validates a QR payload.
     */
    private String qrCodeContent;
    private String keyword;
    /**
     * The field is spelled addres, and its accessors getAddres and setAddres match that spelling.
     */
    private String addres;
    /**
     * longitude and latitude are Strings, so any numeric use needs parsing, and they may hold null
     * or non-numeric text.
     */
    private String longitude;
    private String latitude;
    /**
     * city, area and province are independent strings; nothing checks that they agree with each
     * other.
     */
    private String city;
    private String area;
    private String province;
    private String userName;
    /**
     * sex is free text, not a numeric code.
     */
    private String sex;
    private String email;
    /**
     * bindType and hasPassword are Strings, not enums or booleans, so any check on them compares
     * text.
     */
    private String bindType;
    private String hasPassword;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getNeedSetup() {
        return needSetup;
    }

    public void setNeedSetup(int needSetup) {
        this.needSetup = needSetup;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsLoginOut() {
        return isLoginOut;
    }

    public void setIsLoginOut(int isLoginOut) {
        this.isLoginOut = isLoginOut;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getShowWorkingTable() {
        return showWorkingTable;
    }

    public void setShowWorkingTable(int showWorkingTable) {
        this.showWorkingTable = showWorkingTable;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }
}
