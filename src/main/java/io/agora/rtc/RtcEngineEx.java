/*
 * Adds further abstract hooks to the engine API, including texture and context setters overloaded
 * for both the android.opengl (EGL14) EGLContext and the older javax.microedition.khronos (EGL10)
 * EGLContext. A concrete subclass must implement both overloads of each, so callers can pass
 * whichever EGL context type they hold.
 */
package io.agora.rtc;

import android.opengl.EGLContext;

public abstract class RtcEngineEx extends RtcEngine {

    public abstract int setExtraMode(int mode);

    public abstract int setExtraOption(int options);

    public abstract int setExtraFlag(int flag);

    public abstract int getExtraState();

    public abstract int setEglTexture(int textureId, EGLContext eglContext, int width, int height, long ts);

    public abstract int setEglTexture(int textureId, javax.microedition.khronos.egl.EGLContext eglContext, int width, int height, long ts);

    public abstract int setEglContext(EGLContext eglContext);

    public abstract int setEglContext(javax.microedition.khronos.egl.EGLContext eglContext);

    public abstract String getExtraString(String key);

    public abstract String getExtraInfo(String key, int value1, int value2, int value3);

    public abstract int setKeyEnabled(String key, boolean enabled);

    public abstract int setExtraEnabled(boolean enabled);

    public abstract int setExtraMuted(boolean muted);
}
