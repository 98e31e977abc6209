// Stand-in for the Agora video-call SDK type io.agora.rtc.video.a_2 (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). An image placed on the video: its address and four ints.
package io.agora.rtc.video;

public class a_2 {
    public String a;
    public int b;
    public int c;
    public int d;
    public int e;
}
