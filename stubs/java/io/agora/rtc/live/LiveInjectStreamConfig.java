// Stand-in for the Agora video-call SDK type io.agora.rtc.live.LiveInjectStreamConfig (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). An injected stream's settings.
package io.agora.rtc.live;

public class LiveInjectStreamConfig {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public AudioSampleRateType f;
    public int g;
    public int h;

    public enum AudioSampleRateType {
        ;

        /** No types are defined here, so every value is 0. */
        public static int getValue(AudioSampleRateType type) {
            return 0;
        }
    }
}
