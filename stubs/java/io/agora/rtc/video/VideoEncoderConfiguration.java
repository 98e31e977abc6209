// Stand-in for the Agora video-call SDK type io.agora.rtc.video.VideoEncoderConfiguration (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). Named as a parameter or result type only.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
}
