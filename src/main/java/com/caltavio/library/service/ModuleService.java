/*
 * Declares module operations: parsing a Uri, opening a URL or a page by integer code with an
 * optional key-value pair, and lifecycle hooks.
 */
package com.caltavio.library.service;

import android.content.Context;
import android.net.Uri;

public interface ModuleService {
    String parseUri(Context context, Uri uri);
    void openUrl(Context context, String url);
    void openPage(Context context, int pageCode);
    void openPageWithParams(Context context, int pageCode, String key, String value);
    void init();
    void destroy();
}
