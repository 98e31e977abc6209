// Stand-in for the Agora video-call SDK type io.agora.rtc.video.ViETextureView (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A plain view: no GL renderer here.
package io.agora.rtc.video;

import android.content.Context;
import android.view.TextureView;

public class ViETextureView extends TextureView {
    public ViETextureView(Context context) {
        super(context);
    }

    /** No GL renderer here. */
    public static boolean a(Context context) {
        return false;
    }
}
