// Stand-in for the OPPO (HeyTap) push callback (not served): only the registration result.
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerId);
}
