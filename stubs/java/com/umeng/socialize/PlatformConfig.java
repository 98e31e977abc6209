// Stand-in for the UMeng share SDK's platform keys (com.umeng.socialize, not served): only what
// ThirdLibIntentService calls. It keeps each platform's id and key; nothing is sent.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setQQZone(String id, String key) {
        KEYS.put("qq", new String[]{id, key});
    }

    public static void setWeixin(String id, String key) {
        KEYS.put("weixin", new String[]{id, key});
    }
}
