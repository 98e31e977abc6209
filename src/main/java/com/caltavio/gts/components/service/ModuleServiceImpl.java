/*
 * Implements the cross-module navigation hooks with two targets: a user's home page, reached by
 * id, and a content details page, reached by page code. Every start adds FLAG_ACTIVITY_NEW_TASK so
 * a non-Activity context works. init and destroy hold no work.
 */
package com.caltavio.gts.components.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltavio.gts.ui.activity.home.AccountHomePageActivity;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;
import com.caltavio.library.service.ModuleService;

/**
 * 跨模块跳转的 App 实现(聊天中的分享卡片用): 用户卡片打开其主页, 分享的内容打开详情
 */
public class ModuleServiceImpl implements ModuleService {

    @Override
    public String parseUri(Context context, Uri uri) {
        // Returns only the last path segment; a uri with no path gives null.
        return uri.getLastPathSegment();
    }

    @Override
    public void openUrl(Context context, String url) {
        // The url must be a plain decimal user id; anything else makes Integer.parseInt throw
        // NumberFormatException.
        openUserPage(context, Integer.parseInt(url));
    }

    @Override
    public void openPage(Context context, int pageCode) {
        Intent intent = new Intent(context, HomePageDetailsActivity.class);
        intent.putExtra(HomePageDetailsActivity.HOME_PAGE_ID_KEY, pageCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openPageWithParams(Context context, int pageCode, String key, String value) {
        // key and value are ignored; pageCode is taken as the user id.
        openUserPage(context, pageCode);
    }

    private void openUserPage(Context context, int userId) {
        Intent intent = new Intent(context, AccountHomePageActivity.class);
        intent.putExtra(AccountHomePageActivity.USER_ID_KEY, userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }
}
