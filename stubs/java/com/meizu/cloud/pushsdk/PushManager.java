// Stand-in for the Meizu push manager (device and cloud service, not served): registration is
// accepted and, without the Meizu push service, no push id is given.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }

    public static String getPushId(Context context) {
        return null;
    }
}
