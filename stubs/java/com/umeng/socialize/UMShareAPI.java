// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; a cloud
// share service): only what ShareUtils calls. Nothing is sent; every share and login reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 2, new UnsupportedOperationException("UMeng share is not available"));
        }
    }

    public void release() {
    }
}
