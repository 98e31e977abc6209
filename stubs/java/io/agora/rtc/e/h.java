// Stand-in for the Agora video-call SDK type io.agora.rtc.e.h (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A statistics record: int fields only.
package io.agora.rtc.e;

public class h {
    public int a;
    public int b;
    public int c;
    public int d;
}
