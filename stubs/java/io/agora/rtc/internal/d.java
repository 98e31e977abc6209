// Stand-in for the Agora video-call SDK type io.agora.rtc.internal.d (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). Only what the SDK pieces in src/ use.
package io.agora.rtc.internal;

public class d {
    /** No native library here, so no version code. */
    public static int d() {
        return 0;
    }
}
