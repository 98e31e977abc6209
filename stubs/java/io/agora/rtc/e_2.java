// Stand-in for the Agora video-call SDK type io.agora.rtc.e_2 (the SDK's classes are not served; the native
// engine is a renderer and device that can't run here). The engine's event handler; named as a parameter type only.
package io.agora.rtc;

public abstract class e_2 {
}
