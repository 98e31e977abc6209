/*
 * Holds the user session in one process-wide singleton, persisted field by field in
 * UserConfigStore under the key constants declared here. saveLoginUser writes every field and
 * caches the given bean; getLoginUser and isLoggedIn load the cache from the store on first use;
 * logout clears both the store and the cache. The token and logout-flag accessors read and write
 * the store directly without touching the cache. Login and logout each send a local broadcast.
 */
package com.caltavio.sharepreferencelibrary.manager.user;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.storage.KeyValueStore;
import com.caltavio.sharepreferencelibrary.storage.UserConfigStore;

/**
 * 会话引用，全应用一份，单例实现
 */
public class UserSessionStore {
    public static final String keyHasPassword = "hasPassword";
    public static final String keyIsLogin = "isLogin";
    public static final String keyToken = "token";
    public static final String keyRefreshToken = "refresh_token";
    public static final String keyNickName = "nickName";
    public static final String keyAvatar = "avatar";
    public static final String keyUserId = "userid";
    public static final String keyIntroduction = "introduction";
    public static final String keyType = "type";
    public static final String keyAuthStatus = "authStatus";
    public static final String keyNeedSetup = "needSetup";
    public static final String keyRole = "role";
    public static final String keyIsLoginOut = "isLoginOut";
    public static final String keyKeyword = "keyword";
    public static final String keyShowWorkingTable = "showWorkingTable";
    public static final String keyQrCodeContent = "qrCodeContent";
    public static final String keyPhone = "phone";

    /**
     * The stored key text is spelled "addres"; changing it would stop earlier saved values from
     * being found.
     */
    public static final String keyAddress = "addres";
    public static final String keyLongitude = "longitude";
    public static final String keyLatitude = "latitude";
    public static final String keyCity = "city";
    public static final String keyArea = "area";
    public static final String keyProvince = "province";

    public static final String keyUserName = "userName";
    public static final String keySex = "";
    public static final String keyEmail = "email";
    public static final String keyBindType = "bindType";

    public static volatile UserSessionStore instance;

    /**
     * Double-checked locking on the volatile field ensures that a race on first use creates only
     * one instance.
     */
    public static UserSessionStore getInstance() {

        if (instance == null) {
            synchronized (UserSessionStore.class) {
                if (instance == null) {
                    instance = new UserSessionStore();
                }
            }
        }

        return instance;
    }

    /**
     * Null means the cache is not loaded yet. loadLoginUser fills it on first read, saveLoginUser
     * replaces it, and logout resets it to null.
     */
    private LoginUserBean cachedLoginUser;

    /**
     * Never returns null, because a missing cache triggers loadLoginUser, which always creates a
     * bean. The loaded bean is kept until logout or the next saveLoginUser, so writes made through
     * saveToken or saveIsLoginOut do not show up in it.
     */
    public LoginUserBean getLoginUser() {
        if (cachedLoginUser == null) {
            loadLoginUser();
        }
        return cachedLoginUser;
    }

    public boolean isLoggedIn() {
        if (cachedLoginUser == null) {
            loadLoginUser();
        }
        // Logged in means a positive isLogin value. When the stored flag is 0 or missing,
        // loadLoginUser leaves the bean as constructed, so the answer comes from LoginUserBean's
        // own default.
        return cachedLoginUser.getIsLogin() > 0;
    }


    /**
     * 处理登出
     */
    public void logout() {

        KeyValueStore userConfigStore = UserConfigStore.getInstance(AppContextHolder.getAppContext());

        // 更新保存的持久化数据
        userConfigStore.putInt(keyIsLogin, 0);

        // 更新缓存数据
        cachedLoginUser = null;

        // Because the cache is now null, the next getLoginUser or isLoggedIn reloads from the
        // store after this clear.
        userConfigStore.clear();

        Intent intent = new Intent("");
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // process get it.
        LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent);

    }

    public void saveToken(String token){
        // An empty token is ignored. Only the store is updated: the cached bean keeps its old
        // token, while getToken returns the new one.
        if (StringUtils.isEmpty(token)){
            return;
        }
        KeyValueStore userConfigStore = UserConfigStore.getInstance(AppContextHolder.getAppContext());
        userConfigStore.putString(keyToken, token);
    }

    public void saveIsLoginOut(Integer isLoginOut){
        // A null value is ignored. Otherwise only the stored flag changes, not the cached bean's
        // isLoginOut.
        if (isLoginOut == null || StringUtils.isEmpty(String.valueOf(isLoginOut))){
            return;
        }
        KeyValueStore userConfigStore = UserConfigStore.getInstance(AppContextHolder.getAppContext());
        userConfigStore.putInt(keyIsLoginOut, isLoginOut.intValue());
    }

    public String getToken(){
       // Reads the store, not the cache, and returns an empty string when no token was saved.
       return  UserConfigStore.getInstance(AppContextHolder.getAppContext()).getString(keyToken, "");
    }

    public String getRefreshToken(){
        return  UserConfigStore.getInstance(AppContextHolder.getAppContext()).getString(keyRefreshToken, "");
    }

    /**
     * 登录，保存到引用中
     *
     * @param loginUser 要保存到sharedPreference的用户对象
     * @param raiseLoginEvent 是否需要触发登录事件
     */
    public void saveLoginUser(LoginUserBean loginUser ,boolean raiseLoginEvent) {
        // A null user is ignored, which leaves the store, the cache and any receivers untouched.
        if (loginUser == null) {
            return;
        }

        KeyValueStore userConfigStore = UserConfigStore.getInstance(AppContextHolder.getAppContext());

        // 更新保存的持久化数据
        userConfigStore.putString(keyRefreshToken, StringUtils.nullToEmpty(loginUser.getRefresh_token()));
        userConfigStore.putString(keyToken, StringUtils.nullToEmpty(loginUser.getToken()));
        userConfigStore.putString(keyNickName, StringUtils.nullToEmpty(loginUser.getNickName()));
        userConfigStore.putString(keyAvatar, StringUtils.nullToEmpty(loginUser.getAvatar()));
        // The userId int is stored as a decimal string, and loadLoginUser parses it back; for
        // example, 42 is saved as "42" and read back as 42.
        userConfigStore.putString(keyUserId, StringUtils.nullToEmpty(Integer.toString(loginUser.getUserId())));
        userConfigStore.putInt(keyType, loginUser.getType());
        userConfigStore.putInt(keyAuthStatus, loginUser.getAuthStatus());
        userConfigStore.putString(keyIntroduction, StringUtils.nullToEmpty(loginUser.getIntroduction()));
        userConfigStore.putString(keyPhone, StringUtils.nullToEmpty(loginUser.getPhone()));
        // qrCodeContent and keyword are written as given, without the nullToEmpty step used for
        // the other strings.
        userConfigStore.putString(keyQrCodeContent,loginUser.getQrCodeContent());
        userConfigStore.putString(keyKeyword,loginUser.getKeyword());
        Log.e("", "userId 2:"+StringUtils.nullToEmpty(Integer.toString(loginUser.getUserId())));
        userConfigStore.putInt(keyNeedSetup, loginUser.getNeedSetup());
        userConfigStore.putInt(keyRole, loginUser.getRole());
        userConfigStore.putInt(keyIsLoginOut, loginUser.getIsLoginOut());
        // isLogin is persisted from the bean as it is. Saving a bean with isLogin 0 therefore
        // makes a later reload return a blank bean instead of these fields.
        userConfigStore.putInt(keyIsLogin, loginUser.getIsLogin());
        userConfigStore.putInt(keyShowWorkingTable ,loginUser.getShowWorkingTable());
        userConfigStore.putString(keyAddress, StringUtils.nullToEmpty(loginUser.getAddres()));
        userConfigStore.putString(keyLongitude, StringUtils.nullToEmpty(loginUser.getLongitude()));
        userConfigStore.putString(keyLatitude, StringUtils.nullToEmpty(loginUser.getLatitude()));
        userConfigStore.putString(keyCity, StringUtils.nullToEmpty(loginUser.getCity()));
        userConfigStore.putString(keyArea, StringUtils.nullToEmpty(loginUser.getArea()));
        userConfigStore.putString(keyProvince, StringUtils.nullToEmpty(loginUser.getProvince()));
        userConfigStore.putString(keyUserName, StringUtils.nullToEmpty(loginUser.getUserName()));
        userConfigStore.putString(keySex, StringUtils.nullToEmpty(loginUser.getSex()));
        userConfigStore.putString(keyEmail, StringUtils.nullToEmpty(loginUser.getEmail()));
        userConfigStore.putString(keyBindType, StringUtils.nullToEmpty(loginUser.getBindType()));
        userConfigStore.putString(keyHasPassword, StringUtils.nullToEmpty(loginUser.getHasPassword()));

        // 更新缓存数据
        cachedLoginUser = loginUser;

        // 发送登录事件
        if (raiseLoginEvent) {
            // The cache is replaced before this point, so receivers that call getLoginUser see the
            // new user. The broadcast needs both raiseLoginEvent and a positive isLogin; for
            // example, isLogin 0 with raiseLoginEvent true sends nothing.
            if (loginUser.getIsLogin() > 0) {
                Intent intent = new Intent("");
                LocalBroadcastManager.getInstance(AppContextHolder.getAppContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Fills the cached bean from the store, creating the bean if it is absent. When the stored
     * isLogin is 0 or missing it returns at once, so a new bean stays blank and an existing bean
     * keeps its current fields.
     */
    private void loadLoginUser() {
        if (cachedLoginUser == null) {
            cachedLoginUser = new LoginUserBean();
        }

        KeyValueStore userConfigStore = UserConfigStore.getInstance(AppContextHolder.getAppContext());
        if (userConfigStore.getInt(keyIsLogin, 0) <= 0) {
            return;
        }

        cachedLoginUser.setIsLogin(userConfigStore.getInt(keyIsLogin, 0));
        cachedLoginUser.setToken(userConfigStore.getString(keyToken, ""));
        cachedLoginUser.setNickName(userConfigStore.getString(keyNickName, ""));
        cachedLoginUser.setAvatar(userConfigStore.getString(keyAvatar, ""));
        cachedLoginUser.setRefresh_token(userConfigStore.getString(keyRefreshToken, ""));
        cachedLoginUser.setIntroduction(userConfigStore.getString(keyIntroduction, ""));
        // Integer.parseInt throws NumberFormatException if the stored userid is not a decimal
        // integer. saveLoginUser always writes one from Integer.toString, and "0" is the default
        // when the key is absent.
        cachedLoginUser.setUserId(Integer.parseInt(userConfigStore.getString(keyUserId, "0")));
        cachedLoginUser.setType(userConfigStore.getInt(keyType, 0));
        cachedLoginUser.setPhone(userConfigStore.getString(keyPhone, ""));
        cachedLoginUser.setAuthStatus(userConfigStore.getInt(keyAuthStatus, 0));
        cachedLoginUser.setNeedSetup(userConfigStore.getInt(keyNeedSetup, 0));
        cachedLoginUser.setRole(userConfigStore.getInt(keyRole, 0));
        cachedLoginUser.setKeyword(userConfigStore.getString(keyKeyword,""));
        cachedLoginUser.setShowWorkingTable(userConfigStore.getInt(keyShowWorkingTable,0));

        // All keys written by saveLoginUser are read back here, with empty, zero or "0" defaults.
        cachedLoginUser.setIsLoginOut(userConfigStore.getInt(keyIsLoginOut, 0));
        cachedLoginUser.setQrCodeContent(userConfigStore.getString(keyQrCodeContent,""));
        cachedLoginUser.setAddres(userConfigStore.getString(keyAddress, ""));
        cachedLoginUser.setLongitude(userConfigStore.getString(keyLongitude, ""));
        cachedLoginUser.setLatitude(userConfigStore.getString(keyLatitude, ""));
        cachedLoginUser.setCity(userConfigStore.getString(keyCity, ""));
        cachedLoginUser.setArea(userConfigStore.getString(keyArea, ""));
        cachedLoginUser.setProvince(userConfigStore.getString(keyProvince, ""));
        cachedLoginUser.setUserName(userConfigStore.getString(keyUserName, ""));
        cachedLoginUser.setSex(userConfigStore.getString(keySex, ""));
        cachedLoginUser.setEmail(userConfigStore.getString(keyEmail, ""));
        cachedLoginUser.setBindType(userConfigStore.getString(keyBindType, ""));
        cachedLoginUser.setHasPassword(userConfigStore.getString(keyHasPassword, ""));
    }

}
