// Stand-in for the Agora video-call SDK type io.agora.rtc.live.LiveTranscoding (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). The mixed-stream settings.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveTranscoding {
    public int a;
    public int b;
    public int c;
    public int d;
    public int f;
    public int j;
    public int k;
    public int p;
    public boolean e;
    public io.agora.rtc.video.a_2 g;
    public io.agora.rtc.video.a_2 h;
    public AudioSampleRateType i;
    public AudioCodecProfileType l;
    public VideoCodecProfileType m;
    public VideoCodecType n;
    public String q;
    public String r;
    private final Map<String, Boolean> options = new HashMap<>();
    private final ArrayList<a_2> users = new ArrayList<>();

    public Map<String, Boolean> a() {
        return options;
    }

    public ArrayList<a_2> b() {
        return users;
    }

    public int c() {
        return users.size();
    }

    /** One user's region in the mixed video. */
    public static class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public double g;
        public int h;
    }

    public enum AudioSampleRateType {
        ;

        /** No types are defined here, so every value is 0. */
        public static int getValue(AudioSampleRateType type) {
            return 0;
        }
    }

    public enum AudioCodecProfileType {
        ;

        /** No types are defined here, so every value is 0. */
        public static int getValue(AudioCodecProfileType type) {
            return 0;
        }
    }

    public enum VideoCodecProfileType {
        ;

        /** No types are defined here, so every value is 0. */
        public static int getValue(VideoCodecProfileType type) {
            return 0;
        }
    }

    public enum VideoCodecType {
        ;

        /** No types are defined here, so every value is 0. */
        public static int getValue(VideoCodecType type) {
            return 0;
        }
    }
}
