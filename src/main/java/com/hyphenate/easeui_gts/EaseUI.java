/*
 * Eager singleton, created when the class loads, that exposes the user profile lookup.
 */
package com.hyphenate.easeui_gts;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天界面的全局设置: 用户资料的提供者(应用未设置时为空)
 */
public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    /**
     * The getter returns this as it is, so callers must handle a null provider.
     */
    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
