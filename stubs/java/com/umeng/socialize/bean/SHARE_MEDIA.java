// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; a cloud
// share service): only what ShareUtils calls. Nothing is sent; every share and login reports an error.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
