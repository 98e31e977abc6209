// Stand-in for the Agora video-call SDK type io.agora.rtc.a.d (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). The audio state holder: keeps the active flag and parameter it is given.
package io.agora.rtc.a;

import android.content.Context;

public class d {
    private static d instance;
    private boolean active;
    private int parameter;

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public boolean a() {
        return active;
    }

    public int a(boolean active) {
        this.active = active;
        return 0;
    }

    public int a(int parameter) {
        this.parameter = parameter;
        return 0;
    }
}
