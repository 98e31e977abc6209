/*
 * Declares a package-private start, stop and isRunning lifecycle plus audio-mode and speakerphone
 * setters that return int status codes.
 */
package io.agora.rtc.a;

interface AudioRouteController  {
    void start();
    void stop();
    boolean isRunning();

    int setAudioMode(int mode);
    int setSpeakerphoneOn(boolean on);
}
