// Stand-in for the Agora video-call SDK type io.agora.rtc.video.g (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A layout region: int fields only.
package io.agora.rtc.video;

public class g {
    public int a;
    public int b;
    public int c;
}
