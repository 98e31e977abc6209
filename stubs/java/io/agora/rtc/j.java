// Stand-in for the Agora video-call SDK type io.agora.rtc.j (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). The engine configuration: context, app id and handler.
package io.agora.rtc;

import android.content.Context;

public class j {
    public Context a;
    public String b;
    public e_2 d;
}
