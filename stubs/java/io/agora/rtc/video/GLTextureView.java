// Stand-in for the Agora video-call SDK type io.agora.rtc.video.GLTextureView (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). A plain view: no GL renderer here.
package io.agora.rtc.video;

import android.content.Context;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }
}
