// Stand-in for the Agora native engine io.agora.rtc.internal.RtcEngineImpl (not served; a renderer and
// audio/video device that can't run here). It reports the engine as not available (Y() is false), so
// RtcEngine.create returns null; every engine call answers NOT_AVAILABLE, false, 0, "" or null.
package io.agora.rtc.internal;

import android.content.Context;
import android.util.Log;

import io.agora.rtc.RtcEngine;

/**
 * Nothing here reaches a native engine. Y() reports the engine as not loaded, and the constructors
 * and the setup methods b, a and aa ignore their arguments and keep no state. Every call answers
 * with a fixed value: NOT_AVAILABLE (-1) for int results, false, 0, an empty string, null, or
 * nothing for void methods. Callers therefore see every operation fail or report an idle engine,
 * whatever they pass in.
 */
public class RtcEngineImpl extends RtcEngine {
    private static final String TAG = "RtcEngineImpl";
    private static final int NOT_AVAILABLE = -1;

    /** Whether the native engine is loaded: never here. */
    public static boolean Y() {
        // A fixed false: no native library is ever loaded, so code that checks this before making
        // an engine always takes its not-available path.
        return false;
    }

    /** Logs an API call. */
    public static void j(String api) {
        Log.i(TAG, api);
    }

    public static void nativeLog(int level, String message) {
        // Logs to the Android log under TAG. Level 4 gives ERROR and 2 gives WARN; any other
        // value, such as 1 or 3, falls through to INFO.
        Log.println(level == 4 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, TAG, message);
    }

    public static String nativeGetSdkVersion() {
        // An empty string where a loaded SDK would report its version text, so any version parsing
        // gets nothing.
        return "";
    }

    public static String nativeGetChatEngineVersion() {
        return "";
    }

    public static String nativeGetErrorDescription(int error) {
        // The error code is ignored; every code gets an empty description rather than a readable
        // message.
        return "";
    }

    /**
     * The context, app id and handler are not stored, so no event is ever delivered to the
     * handler.
     */
    public RtcEngineImpl(Context context, String appId, io.agora.rtc.e_2 handler) {
    }

    /**
     * The configuration is ignored, just as the other constructor ignores its arguments.
     */
    public RtcEngineImpl(io.agora.rtc.j config) {
    }

    public void b(Context context, String appId, io.agora.rtc.e_2 handler) {
    }

    public void a(io.agora.rtc.e_2 handler) {
    }

    public void b(io.agora.rtc.e_2 handler) {
    }

    public void aa() {
    }

    /**
     * From here on, each int method returns NOT_AVAILABLE (-1) whatever its arguments, even where
     * a real engine would return 0 for success or a count or state. A caller that treats negative
     * values as errors sees every such call fail.
     */
    @Override public int getDeprecatedState() { return NOT_AVAILABLE; }
    @Override public int getStateCode(int error) { return NOT_AVAILABLE; }
    @Override public int getCallState() { return NOT_AVAILABLE; }
    @Override public int getConnectionState() { return NOT_AVAILABLE; }
    @Override public int getNetworkType() { return NOT_AVAILABLE; }
    @Override public int getUserCount() { return NOT_AVAILABLE; }
    @Override public boolean isSpeakerEnabled() { return false; }
    @Override public int getLastError() { return NOT_AVAILABLE; }
    @Override public int getVideoState() { return NOT_AVAILABLE; }
    @Override public boolean isVideoEnabled() { return false; }
    @Override public boolean isAudioEnabled() { return false; }
    @Override public boolean isLocalAudioMuted() { return false; }
    @Override public boolean isLocalVideoMuted() { return false; }
    @Override public boolean isRecording() { return false; }
    @Override public float getVolume() { return 0; }
    @Override public String getCallId() { return ""; }
    @Override public String getEngineState() { return ""; }
    @Override public long getElapsedTime() { return 0; }
    @Override public int getStreamCount() { return NOT_AVAILABLE; }
    @Override public int getPlayoutState() { return NOT_AVAILABLE; }
    @Override public int setVolumeLevel(float percent) { return NOT_AVAILABLE; }
    @Override public int setPanning(float left, float right) { return NOT_AVAILABLE; }
    @Override public int setPosition(int alignment, double factor, double vertical) { return NOT_AVAILABLE; }
    @Override public int setUserRole(int linkId, int roleType) { return NOT_AVAILABLE; }
    @Override public int setRegion(int vid, int level, int v) { return NOT_AVAILABLE; }
    @Override public int setWindow(int vid, int level, int v, int w) { return NOT_AVAILABLE; }
    @Override public int setStreamMuted(int vid, int newVid, boolean enable) { return NOT_AVAILABLE; }
    @Override public int setRemoteHandler(int vid, io.agora.rtc.c.b_2 notice) { return NOT_AVAILABLE; }
    @Override public int setRemoteObserver(int vid, io.agora.rtc.c.d remote) { return NOT_AVAILABLE; }
    @Override public int setRemoteSink(int vid, io.agora.rtc.mediaio.i remoteSink) { return NOT_AVAILABLE; }
    @Override public int setRemoteMuted(int vid, boolean muted) { return NOT_AVAILABLE; }
    @Override public int sendStreamData(int vid, byte[] buffer) { return NOT_AVAILABLE; }
    @Override public int setCallback(io.agora.rtc.b_2 handler) { return NOT_AVAILABLE; }
    @Override public int setChannelListener(io.agora.rtc.c.c_2 listener) { return NOT_AVAILABLE; }
    @Override public int setRemoteRole(io.agora.rtc.c_2 channel, int status) { return NOT_AVAILABLE; }
    @Override public int setViewState(io.agora.rtc.internal.f window) { return NOT_AVAILABLE; }
    @Override public int setLiveTranscoding(io.agora.rtc.live.LiveTranscoding transcoding) { return NOT_AVAILABLE; }
    @Override public int setVideoSink(io.agora.rtc.mediaio.i listener) { return NOT_AVAILABLE; }
    @Override public int setVideoSourceProvider(io.agora.rtc.mediaio.j provider) { return NOT_AVAILABLE; }
    @Override public int setCameraConfig(io.agora.rtc.video.CameraCapturerConfiguration cameraConfig) { return NOT_AVAILABLE; }
    @Override public int setVideoEncoderConfig(io.agora.rtc.video.VideoEncoderConfiguration config) { return NOT_AVAILABLE; }
    @Override public int setVideoLayout(io.agora.rtc.video.a_2 layoutListener) { return NOT_AVAILABLE; }
    @Override public int setVideoRenderer(io.agora.rtc.video.h renderer) { return NOT_AVAILABLE; }
    @Override public int setVideoCanvas(io.agora.rtc.video.m canvas) { return NOT_AVAILABLE; }
    @Override public int joinChannel(String url) { return NOT_AVAILABLE; }
    @Override public int joinChannelWithUid(String url, int channelid) { return NOT_AVAILABLE; }
    @Override public int setChannelProfileRole(String url, int channelid, int clientRole) { return NOT_AVAILABLE; }
    @Override public int addPublishStreamUrl(String url, int format, String type) { return NOT_AVAILABLE; }
    @Override public int startRecording(String url, String prefix, String type) { return NOT_AVAILABLE; }
    @Override public int startPreview(String url, String prefix, String type, int channelid) { return NOT_AVAILABLE; }
    @Override public int setStringOption(String key, String value) { return NOT_AVAILABLE; }
    @Override public int muteRemoteStream(String userAccount, boolean mute) { return NOT_AVAILABLE; }
    @Override public int enableRemoteStream(String url, boolean transcodingEnabled, boolean byAppId, int transcodingType) { return NOT_AVAILABLE; }
    @Override public int setRemoteStreamObserver(String account, io.agora.rtc.c.d observer) { return NOT_AVAILABLE; }
    @Override public int setVideoSurface(String account, io.agora.rtc.video.p view) { return NOT_AVAILABLE; }
    @Override public int addInjectStreamUrl(String streamUrl, io.agora.rtc.live.LiveInjectStreamConfig config) { return NOT_AVAILABLE; }
    @Override public int setMediaUrl(String streamUrl, String media, String successAssets, String failureAssets, int retry) { return NOT_AVAILABLE; }
    @Override public int joinChannelWithKey(String token, String channelName, String info, io.agora.rtc.c.a_2 handler) { return NOT_AVAILABLE; }
    @Override public int joinChannelEx(String url, String identifyIndex, String token, int clientRole, io.agora.rtc.c.a_2 listener) { return NOT_AVAILABLE; }
    @Override public int renewToken(String appId, String token, io.agora.rtc.c.a_2 listener) { return NOT_AVAILABLE; }
    @Override public int setEnableSpeaker(boolean enable) { return NOT_AVAILABLE; }
    @Override public int setEncryption(boolean v, io.agora.rtc.internal.EncryptionConfig config) { return NOT_AVAILABLE; }
    @Override public int setVideoMirror(boolean v, io.agora.rtc.video.c_2 mode) { return NOT_AVAILABLE; }
    @Override public int setEncryptionParams(boolean encryption, int width, int height) { return NOT_AVAILABLE; }
    @Override public int setMuteState(boolean sendVideo, boolean sendAudio) { return NOT_AVAILABLE; }
    @Override public int setPublishState(boolean sendVideo, boolean sendAudio, boolean customCapturer) { return NOT_AVAILABLE; }
    @Override public int setRawData(byte[] video, int audio) { return NOT_AVAILABLE; }
    @Override public int setRawDataTime(byte[] video, long audio) { return NOT_AVAILABLE; }
    @Override public boolean isVideoReady(io.agora.rtc.video.b_2 renderer) { return false; }
    @Override public int setAudioScale(double volume) { return NOT_AVAILABLE; }
    @Override public int setAudioBalance(float left, float right) { return NOT_AVAILABLE; }
    @Override public int setRemoteVolume(int uid, int volume) { return NOT_AVAILABLE; }
    @Override public int setRemoteLayer(int uid, int height, int width) { return NOT_AVAILABLE; }
    @Override public int setRemoteRegion(int uid, int enabled, int height, int width) { return NOT_AVAILABLE; }
    @Override public int setRemoteString(int uid, String radioSelectRule) { return NOT_AVAILABLE; }
    @Override public int setRemoteFlag(int uid, boolean local) { return NOT_AVAILABLE; }
    @Override public int removeVideoRenderer(io.agora.rtc.video.h renderer) { return NOT_AVAILABLE; }
    @Override public int removeVideoCanvas(io.agora.rtc.video.m canvas) { return NOT_AVAILABLE; }
    @Override public int leaveChannel(String channelName) { return NOT_AVAILABLE; }
    @Override public int setChannelKey(String appId, String channelKey) { return NOT_AVAILABLE; }
    @Override public int setLocalMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int setLocalSize(boolean doing, int width, int height) { return NOT_AVAILABLE; }
    /**
     * An empty body: the flags are dropped, so a later getter never reflects them.
     */
    @Override public void setLocalFlags(boolean encryption, boolean handler, boolean jump) { }
    @Override public int setLocalVolume(int dimension, int volume) { return NOT_AVAILABLE; }
    @Override public int setLocalLayer(int height, int width, int mode) { return NOT_AVAILABLE; }
    @Override public int setLocalRegion(int enabled, int height, int width, int source) { return NOT_AVAILABLE; }
    @Override public int setLocalStreamMuted(int uid, boolean failed) { return NOT_AVAILABLE; }
    @Override public int startPreviewChannel(String channelName) { return NOT_AVAILABLE; }
    @Override public int setParameter(String key, String value) { return NOT_AVAILABLE; }
    @Override public int setEnableVideo(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int setRemoteSubscribe(int uid, int type) { return NOT_AVAILABLE; }
    @Override public int setRemoteStreamState(int uid, boolean mute) { return NOT_AVAILABLE; }
    @Override public int setAppId(String appId) { return NOT_AVAILABLE; }
    @Override public String getParameter(String key, String parameters) { return ""; }
    @Override public int setEnableAudio(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int setClientRole(int role) { return NOT_AVAILABLE; }
    @Override public int setVideoDimension(int width, int height) { return NOT_AVAILABLE; }
    @Override public int setLogFile(String filePath) { return NOT_AVAILABLE; }
    @Override public int setLogFilter(boolean filter) { return NOT_AVAILABLE; }
    @Override public int getStatus() { return NOT_AVAILABLE; }
    @Override public int setRecordingMode(int mode) { return NOT_AVAILABLE; }
    @Override public int setFrameRate(int rate, int temporalSize) { return NOT_AVAILABLE; }
    @Override public int setEncryptionKey(String key) { return NOT_AVAILABLE; }
    @Override public int setRecordingEnabled(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int getConfig() { return NOT_AVAILABLE; }
    @Override public int setBitrate(int bitrate) { return NOT_AVAILABLE; }
    @Override public int setStreamVolume(int volume, int uid) { return NOT_AVAILABLE; }
    @Override public int setLogLevel(String level) { return NOT_AVAILABLE; }
    @Override public int setLoopback(boolean loopback) { return NOT_AVAILABLE; }
    @Override public int getSessionId() { return NOT_AVAILABLE; }
    /**
     * Returns null rather than an instance, so callers must check for null before using the
     * result.
     */
    @Override public io.agora.rtc.h getEngineInstance(String level) { return null; }
    @Override public int setVideoSource(int source) { return NOT_AVAILABLE; }
    @Override public int setStreamRegion(int enabled, int height) { return NOT_AVAILABLE; }
    @Override public int setRemoteVideoMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getCodec() { return NOT_AVAILABLE; }
    @Override public int setAudioProfile(int bitrate) { return NOT_AVAILABLE; }
    @Override public int setAudioSpeed(int speed, int quality) { return NOT_AVAILABLE; }
    @Override public int setAudioEnabledFlag(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int getBitrateState() { return NOT_AVAILABLE; }
    @Override public int setBypass(int bypass) { return NOT_AVAILABLE; }
    @Override public int setSpeakerMute(boolean enable) { return NOT_AVAILABLE; }
    @Override public int getFrameState() { return NOT_AVAILABLE; }
    @Override public int setDirection(int direction) { return NOT_AVAILABLE; }
    @Override public int setVideoEnabledFlag(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int getRotation() { return NOT_AVAILABLE; }
    @Override public int setCodecType(int codecType) { return NOT_AVAILABLE; }
    @Override public int setCameraFlag(boolean flag) { return NOT_AVAILABLE; }
    @Override public int getCameraState() { return NOT_AVAILABLE; }
    @Override public int setCaptureMode(int mode) { return NOT_AVAILABLE; }
    @Override public int setMicMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getMicState() { return NOT_AVAILABLE; }
    @Override public int setPlayoutVolume(int volume) { return NOT_AVAILABLE; }
    @Override public int setRecordingMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getPlayoutVolume() { return NOT_AVAILABLE; }
    @Override public int setAudioRoute(int route) { return NOT_AVAILABLE; }
    @Override public int setVideoMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public boolean isPreviewing() { return false; }
    @Override public int setPriority(int priority) { return NOT_AVAILABLE; }
    @Override public int setVideoPreview(boolean enabled) { return NOT_AVAILABLE; }
    @Override public int getRecordState() { return NOT_AVAILABLE; }
    @Override public int setSampleRate(int sampleRate) { return NOT_AVAILABLE; }
    @Override public int setAutoRecord(boolean autoRecord) { return NOT_AVAILABLE; }
    @Override public int getChannelState() { return NOT_AVAILABLE; }
    @Override public int setChannelMode(int mode) { return NOT_AVAILABLE; }
    @Override public int setChannelMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getSignalState() { return NOT_AVAILABLE; }
    @Override public int setSignalMode(int mode) { return NOT_AVAILABLE; }
    @Override public int setSignalMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getTransportState() { return NOT_AVAILABLE; }
    @Override public int setTransportMode(int mode) { return NOT_AVAILABLE; }
    @Override public int setTransportMute(boolean muted) { return NOT_AVAILABLE; }
    @Override public int getQualityState() { return NOT_AVAILABLE; }
    @Override public int setQualityMode(int mode) { return NOT_AVAILABLE; }
    @Override public boolean isQualityMuted(boolean muted) { return false; }
    @Override public int getStatsState() { return NOT_AVAILABLE; }
    @Override public int setStatsMode(int mode) { return NOT_AVAILABLE; }
    @Override public void setStatsEnabled(boolean enabled) { }
    @Override public int getNetworkState() { return NOT_AVAILABLE; }
    @Override public int setNetworkMode(int mode) { return NOT_AVAILABLE; }
    @Override public void setNetworkEnabled(boolean enabled) { }
    @Override public int getServerState() { return NOT_AVAILABLE; }
    @Override public int setServerMode(int mode) { return NOT_AVAILABLE; }
    @Override public void setServerEnabled(boolean enabled) { }
    @Override public int setLegacyMode(int mode) { return NOT_AVAILABLE; }
    /**
     * Returns null; no audio manager object exists without the engine.
     */
    @Override public io.agora.rtc.a_2 getAudioManager() { return null; }
    @Override public int getVersionState() { return NOT_AVAILABLE; }
    @Override public int setVersionMode(int mode) { return NOT_AVAILABLE; }
}
