/*
 * Defines the engine's public API as an abstract class whose static factory keeps one shared
 * RtcEngineImpl in a class-wide field. The two create overloads construct that object on the first
 * successful call and afterwards pass the new arguments to the same object through b. destroy
 * calls aa on it and clears the field, so the next create starts fresh. create and destroy are
 * static synchronized, so the class lock guards every access to the field. The version and
 * error-description lookups return an empty string instead of calling native code when
 * RtcEngineImpl.Y() is false, and the view factories choose a GL-backed or plain view from a
 * context check. Everything else is abstract, and the event-handler methods cast this to
 * RtcEngineImpl, so they work only on that type.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.internal.RtcEngineImpl;
import io.agora.rtc.internal.d;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.GLTextureView;
import io.agora.rtc.video.ViEAndroidGLES20;
import io.agora.rtc.video.ViETextureView;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.m;
import io.agora.rtc.video.p;

/**
 * The RtcEngine class is the basic interface class of Agora Rtc Engine SDK.
 */
public abstract class RtcEngine {

    /**
     * The one instance handed out by every create call; it is read and written only inside the
     * static synchronized create and destroy methods, so concurrent callers never build two
     * engines.
     */
    private static RtcEngineImpl engine;

    /**
     *  Creates the  {@link RtcEngine} object and returns the instance.
     *  @param context  The application context.
     *  @param appId The App ID issued to you by Agora.
     *  @param handler The event handler.
     *  @return
     *  - Engine initialized successfully: Return the RtcEngine object.
     *  - Otherwise: null.
     */
    public synchronized static RtcEngine create(Context context, String appId, e_2 handler) throws Exception{
        // Returns before touching the shared field, so a null context or a false RtcEngineImpl.Y()
        // leaves any existing engine as it was and yields null instead of an exception.
        if (context == null || !RtcEngineImpl.Y())
            return null;

        // The first successful call constructs the engine. Later calls return that same object and
        // pass their arguments to it through b, so two calls with different app IDs give one
        // engine rather than two.
        if (engine == null) {
            engine = new RtcEngineImpl(context, appId, handler);
        } else {
            engine.b(context, appId, handler);
        }

        // The same reference comes back from every successful call until destroy runs.
        return engine;
    }

    /**
     *  Creates and returns an instance of the RtcEngine.
     *  @param config The engine configuration.
     *  @return
     *  - Engine initialized successfully: Return the RtcEngine object.
     *  - Otherwise: null.
     *  @throws Exception
     */
    public synchronized static RtcEngine create(j config) throws Exception {
        // Same guard as the other overload, extended to require config.a. A null config is tested
        // first, so config.a is never read through a null reference.
        if (config == null || config.a == null || !RtcEngineImpl.Y()) {
            return null;
        }

        // On the first call the config constructor receives the whole object. On reuse only
        // config.a, config.b and config.d reach b, so other config fields do not reach an existing
        // engine through this path.
        if (engine == null) {
            engine = new RtcEngineImpl(config);
        } else {
            engine.b(config.a, config.b, config.d);
        }
        return engine;
    }

    /**
     * Destroys the  {@link RtcEngine} object.
     */
    public synchronized static void destroy() {
        // Calling destroy before any create, or twice in a row, does nothing.
        if (engine == null) {
            return;
        }

        // aa runs while the field still holds the instance, and only then is the field cleared.
        // After that the next create builds a new RtcEngineImpl instead of reusing this one.
        engine.aa();
        engine = null;
        // Only requests a collection; the JVM may ignore the request.
        System.gc();
    }

    /**
     * Creates a SurfaceView object.
     *  This method is usually used when setting up a local or remote video view.
     *  @param context  The interface's context.
     *  @return SurfaceView.
     */
    public static SurfaceView createRendererView(Context context) {
        // Does not read or take the engine field. RtcEngineImpl.j receives a fixed label before
        // the view type is chosen.
        RtcEngineImpl.j("CreateRendererView");
        SurfaceView v;
        // When ViEAndroidGLES20.a(context) is true the GL subclass is built, otherwise a plain
        // SurfaceView, and the caller gets a SurfaceView either way.
        if (ViEAndroidGLES20.a(context)) {
            v = new ViEAndroidGLES20(context);
        } else {
            v = new SurfaceView(context);
        }

        // Visibility is forced to VISIBLE on both branches before the view is returned.
        v.setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * Create a TextureView object.
     * This method is usually used when setting up a local or remote video view.
     *  @param context The interface's context.
     *  @return TextureView.
     */
    public static TextureView createTextureView(Context context) {
        RtcEngineImpl.j("CreateTextureView");
        TextureView v;
        // Same pattern as createRendererView: ViETextureView when ViETextureView.a(context) is
        // true, else GLTextureView, both returned as TextureView.
        if (ViETextureView.a(context)) {
            v = new ViETextureView(context);
        } else {
            v = new GLTextureView(context);
        }

        v.setVisibility(View.VISIBLE);
        return v;
    }

    @Deprecated
    public static int getSdkVersionCode() {
        // Unlike getSdkVersion, this reads d.d() with no RtcEngineImpl.Y() check first.
        return d.d();
    }

    /**
     *  获取SDK的版本字符串。
     */
    public static String getSdkVersion() {
        // When Y() is false the native call is skipped and the empty string is returned, so the
        // method never throws from this guard.
        if (!RtcEngineImpl.Y()) {
            return "";
        }

        return RtcEngineImpl.nativeGetSdkVersion();
    }

    /**
     * 获取ChatEngine的版本。
     *  @return ChatEngine的版本号。
     */
    @Deprecated
    public static String getChatEngineVersion() {
        // Same Y() guard and empty-string fallback as getSdkVersion.
        if (!RtcEngineImpl.Y()) {
            return "";
        }

        return RtcEngineImpl.nativeGetChatEngineVersion();
    }

    /**
     * Delegates to this engine instance, so a reference held after destroy() does not depend on
     * the static field.
     */
    public void setEventHandler(e_2 handler) {
        ((RtcEngineImpl) this).a(handler);
    }

    /**
     * Also uses this instance rather than the static engine.
     */
    public void removeEventHandler(e_2 handler) {
        ((RtcEngineImpl) this).b(handler);
    }

    /**
     * The error code goes to native code as given, with no range check. While Y() is false, every
     * code yields the empty string.
     */
    public static String getErrorDescription(int error) {
        if (!RtcEngineImpl.Y()) {
            return "";
        }

        return RtcEngineImpl.nativeGetErrorDescription(error);
    }

    /**
     * Every declaration from here to the end is abstract. create hands out an RtcEngineImpl, which
     * must supply these bodies because it is built with new. Most of them return an int, and the
     * Deprecated marks only cause compiler warnings for callers.
     */
    @Deprecated
    public abstract int getDeprecatedState();

    public abstract int getStateCode(int error);

    public abstract int getCallState();

    public abstract int getConnectionState();

    public abstract int getNetworkType();

    public abstract int getUserCount();

    public abstract boolean isSpeakerEnabled();

    public abstract int getLastError();

    public abstract int getVideoState();

    public abstract boolean isVideoEnabled();

    public abstract boolean isAudioEnabled();

    public abstract boolean isLocalAudioMuted();

    public abstract boolean isLocalVideoMuted();

    public abstract boolean isRecording();

    public abstract float getVolume();

    public abstract String getCallId();

    public abstract String getEngineState();

    public abstract long getElapsedTime();

    public abstract int getStreamCount();

    public abstract int getPlayoutState();

    public abstract int setVolumeLevel(float percent);

    public abstract int setPanning(float left, float right);

    public abstract int setPosition(int alignment, double factor, double vertical);

    public abstract int setUserRole(int linkId, int roleType);

    public abstract int setRegion(int vid, int level, int v);

    @Deprecated
    public abstract int setWindow(int vid, int level, int v, int w);

    public abstract int setStreamMuted(int vid, int newVid, boolean enable);

    public abstract int setRemoteHandler(int vid, io.agora.rtc.c.b_2 notice);

    public abstract int setRemoteObserver(int vid, io.agora.rtc.c.d remote);

    public abstract int setRemoteSink(int vid, io.agora.rtc.mediaio.i remoteSink);

    public abstract int setRemoteMuted(int vid, boolean muted);

    public abstract int sendStreamData(int vid, byte[] buffer);

    public abstract int setCallback(b_2 handler);

    public abstract int setChannelListener(io.agora.rtc.c.c_2 listener);

    public abstract int setRemoteRole(c_2 channel, int status);

    public abstract int setViewState(io.agora.rtc.internal.f window);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    public abstract int setVideoSink(io.agora.rtc.mediaio.i listener);

    public abstract int setVideoSourceProvider(io.agora.rtc.mediaio.j provider);

    public abstract int setCameraConfig(CameraCapturerConfiguration cameraConfig);

    public abstract int setVideoEncoderConfig(VideoEncoderConfiguration config);

    @Deprecated
    public abstract int setVideoLayout(io.agora.rtc.video.a_2 layoutListener);

    public abstract int setVideoRenderer(io.agora.rtc.video.h renderer);

    public abstract int setVideoCanvas(m canvas);

    public abstract int joinChannel(String url);

    @Deprecated
    public abstract int joinChannelWithUid(String url, int channelid);

    public abstract int setChannelProfileRole(String url, int channelid, int clientRole);

    public abstract int addPublishStreamUrl(String url, int format, String type);

    public abstract int startRecording(String url, String prefix, String type);

    public abstract int startPreview(String url, String prefix, String type, int channelid);

    public abstract int setStringOption(String key, String value);

    public abstract int muteRemoteStream(String userAccount, boolean mute);

    public abstract int enableRemoteStream(String url, boolean transcodingEnabled, boolean byAppId, int transcodingType);

    public abstract int setRemoteStreamObserver(String account, io.agora.rtc.c.d observer);

    public abstract int setVideoSurface(String account, p view);

    public abstract int addInjectStreamUrl(String streamUrl, LiveInjectStreamConfig config);

    public abstract int setMediaUrl(String streamUrl, String media, String successAssets, String failureAssets, int retry);

    public abstract int joinChannelWithKey(String token, String channelName, String info, io.agora.rtc.c.a_2 handler);

    public abstract int joinChannelEx(String url, String identifyIndex, String token, int clientRole, io.agora.rtc.c.a_2 listener);

    public abstract int renewToken(String appId, String token, io.agora.rtc.c.a_2 listener);

    @Deprecated
    public abstract int setEnableSpeaker(boolean enable);

    public abstract int setEncryption(boolean v, EncryptionConfig config);

    public abstract int setVideoMirror(boolean v, io.agora.rtc.video.c_2 mode);

    public abstract int setEncryptionParams(boolean encryption, int width, int height);

    public abstract int setMuteState(boolean sendVideo, boolean sendAudio);

    @Deprecated
    public abstract int setPublishState(boolean sendVideo, boolean sendAudio, boolean customCapturer);

    public abstract int setRawData(byte[] video, int audio);

    public abstract int setRawDataTime(byte[] video, long audio);

    public abstract boolean isVideoReady(io.agora.rtc.video.b_2 renderer);

    public abstract int setAudioScale(double volume);

    public abstract int setAudioBalance(float left, float right);

    public abstract int setRemoteVolume(int uid, int volume);

    public abstract int setRemoteLayer(int uid, int height, int width);

    public abstract int setRemoteRegion(int uid, int enabled, int height, int width);

    public abstract int setRemoteString(int uid, String radioSelectRule);

    public abstract int setRemoteFlag(int uid, boolean local);

    public abstract int removeVideoRenderer(io.agora.rtc.video.h renderer);

    public abstract int removeVideoCanvas(m canvas);

    @Deprecated
    public abstract int leaveChannel(String channelName);

    public abstract int setChannelKey(String appId, String channelKey);

    @Deprecated
    public abstract int setLocalMute(boolean muted);

    public abstract int setLocalSize(boolean doing, int width, int height);

    public abstract void setLocalFlags(boolean encryption, boolean handler, boolean jump);

    public abstract int setLocalVolume(int dimension, int volume);

    public abstract int setLocalLayer(int height, int width, int mode);

    public abstract int setLocalRegion(int enabled, int height, int width, int source);

    @Deprecated
    public abstract int setLocalStreamMuted(int uid, boolean failed);

    @Deprecated
    public abstract int startPreviewChannel(String channelName);

    public abstract int setParameter(String key, String value);

    public abstract int setEnableVideo(boolean enabled);

    @Deprecated
    public abstract int setRemoteSubscribe(int uid, int type);

    public abstract int setRemoteStreamState(int uid, boolean mute);

    public abstract int setAppId(String appId);

    public abstract String getParameter(String key, String parameters);

    public abstract int setEnableAudio(boolean enabled);

    public abstract int setClientRole(int role);

    public abstract int setVideoDimension(int width, int height);

    public abstract int setLogFile(String filePath);

    public abstract int setLogFilter(boolean filter);

    public abstract int getStatus();

    public abstract int setRecordingMode(int mode);

    public abstract int setFrameRate(int rate, int temporalSize);

    public abstract int setEncryptionKey(String key);

    public abstract int setRecordingEnabled(boolean enabled);

    public abstract int getConfig();

    public abstract int setBitrate(int bitrate);

    public abstract int setStreamVolume(int volume, int uid);

    public abstract int setLogLevel(String level);

    public abstract int setLoopback(boolean loopback);

    public abstract int getSessionId();

    public abstract h getEngineInstance(String level);

    public abstract int setVideoSource(int source);

    public abstract int setStreamRegion(int enabled, int height);

    public abstract int setRemoteVideoMute(boolean muted);

    public abstract int getCodec();

    public abstract int setAudioProfile(int bitrate);

    public abstract int setAudioSpeed(int speed, int quality);

    public abstract int setAudioEnabledFlag(boolean enabled);

    @Deprecated
    public abstract int getBitrateState();

    @Deprecated
    public abstract int setBypass(int bypass);

    public abstract int setSpeakerMute(boolean enable);

    @Deprecated
    public abstract int getFrameState();

    public abstract int setDirection(int direction);

    public abstract int setVideoEnabledFlag(boolean enabled);

    public abstract int getRotation();

    @Deprecated
    public abstract int setCodecType(int codecType);

    public abstract int setCameraFlag(boolean flag);

    public abstract int getCameraState();

    @Deprecated
    public abstract int setCaptureMode(int mode);

    public abstract int setMicMute(boolean muted);

    public abstract int getMicState();

    public abstract int setPlayoutVolume(int volume);

    public abstract int setRecordingMute(boolean muted);

    public abstract int getPlayoutVolume();

    public abstract int setAudioRoute(int route);

    public abstract int setVideoMute(boolean muted);

    public abstract boolean isPreviewing();

    public abstract int setPriority(int priority);

    public abstract int setVideoPreview(boolean enabled);

    @Deprecated
    public abstract int getRecordState();

    public abstract int setSampleRate(int sampleRate);

    @Deprecated
    public abstract int setAutoRecord(boolean autoRecord);

    public abstract int getChannelState();

    public abstract int setChannelMode(int mode);

    public abstract int setChannelMute(boolean muted);

    public abstract int getSignalState();

    public abstract int setSignalMode(int mode);

    public abstract int setSignalMute(boolean muted);

    public abstract int getTransportState();

    public abstract int setTransportMode(int mode);

    public abstract int setTransportMute(boolean muted);

    public abstract int getQualityState();

    public abstract int setQualityMode(int mode);

    @Deprecated
    public abstract boolean isQualityMuted(boolean muted);

    public abstract int getStatsState();

    public abstract int setStatsMode(int mode);

    @Deprecated
    public abstract void setStatsEnabled(boolean enabled);

    public abstract int getNetworkState();

    public abstract int setNetworkMode(int mode);

    @Deprecated
    public abstract void setNetworkEnabled(boolean enabled);

    public abstract int getServerState();

    public abstract int setServerMode(int mode);

    @Deprecated
    public abstract void setServerEnabled(boolean enabled);

    @Deprecated
    public abstract int setLegacyMode(int mode);

    public abstract a_2 getAudioManager();

    public abstract int getVersionState();

    public abstract int setVersionMode(int mode);
}
