// Stand-in for the Agora video-call SDK type io.agora.rtc.video.h (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A layout: one region and the named regions.
package io.agora.rtc.video;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final g region = new g();
    private final Map<String, Object> regions = new HashMap<>();

    public g a() {
        return region;
    }

    public Map<String, Object> b() {
        return regions;
    }
}
