// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; a cloud
// share service): only what ShareUtils calls. Nothing is sent; every share and login reports an error.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, int resourceId) {
        super(resourceId);
    }

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        super(file);
    }
}
