/*
 * Callback interface reporting start, integer state changes and integer codes.
 */
package io.agora.rtc.internal;

interface StateListener {
    public void onStarted();
    public void onStateChanged(int state);
    public void onCode(int code);
}
