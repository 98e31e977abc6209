// Stand-in for the Agora video-call SDK type io.agora.rtc.e.l (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A statistics record: int fields only.
package io.agora.rtc.e;

public class l {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
}
