/*
 * Wraps the system AudioManager for one Context. The constructor caches the device's output sample
 * rate and frames per buffer, falling back to 44100 and 256, along with whether the low-latency
 * audio feature exists. Route and mode are read from or written to AudioManager on each call using
 * small integer codes. The active-state and parameter calls are forwarded to d.a(context).
 */
package io.agora.rtc.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

class AudioSessionManager  {
    /**
     * These defaults stay in place when the platform is too old or AudioManager returns no value
     * for the property.
     */
    private static final int DEFAULT_SAMPLE_RATE = 44100;
    private static final int DEFAULT_FRAMES_PER_BUFFER = 256;

    private Context context;
    private AudioManager audioManager;
    private boolean lowLatency;
    private int sampleRate;
    private int framesPerBuffer;

    private AudioSessionManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        sampleRate = DEFAULT_SAMPLE_RATE;
        framesPerBuffer = DEFAULT_FRAMES_PER_BUFFER;
        // getProperty and these property keys exist only from API 17, so older devices keep the
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            // A missing property leaves the default in place. A non-numeric string would make
            // parseInt throw NumberFormatException out of the constructor.
            if (sampleRateString != null)
                sampleRate = Integer.parseInt(sampleRateString);

            String framesPerBufferString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (framesPerBufferString != null)
                framesPerBuffer = Integer.parseInt(framesPerBufferString);
        }
        // Checked on every API level, independent of the property reads above.
        lowLatency = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }

    private int getSampleRate() {
        return sampleRate;
    }

    private boolean hasLowLatency() {
        return lowLatency;
    }

    private int getFramesPerBuffer() {
        return framesPerBuffer;
    }

    // 5: Bluetooth SCO, 0: wired headset, 3: speakerphone, 1: earpiece
    private int getAudioRoute() {
        // The checks run in priority order. With a wired headset plugged in and speakerphone on,
        // the result is 0, and 1 comes back only when none of the three is active.
        if (audioManager.isBluetoothScoOn())
            return 5;
        if (audioManager.isWiredHeadsetOn())
            return 0;
        if (audioManager.isSpeakerphoneOn())
            return 3;

        return 1;
    }

    private int setSpeakerphone(boolean on) {
        audioManager.setSpeakerphoneOn(on);
        // Always reports 0, because AudioManager.setSpeakerphoneOn returns nothing to check.
        return 0;
    }

    private int setAudioMode(int mode) {
        // Codes 0 to 3 map to MODE_NORMAL, MODE_RINGTONE, MODE_IN_CALL and MODE_IN_COMMUNICATION.
        // Any other value, such as 7 or -1, falls back to MODE_NORMAL, and 0 is returned in every
        // case.
        switch (mode) {
            case 0:
                audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
            case 1:
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                break;
            case 2:
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                break;
            case 3:
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                break;
            default:
                audioManager.setMode(AudioManager.MODE_NORMAL);
                break;
        }
        return 0;
    }

    private int getAudioMode(int mode) {
        // The argument is ignored and the raw Android mode is returned. Those constants run 0 to 3
        // in the same order as the codes above, so a mode set with code 2 reads back as 2.
        return audioManager.getMode();
    }

    private boolean isAudioActive() {
        // Without a context this answers false without calling d. The two methods below return -1
        // in the same case.
        return context != null ? d.a(context).a() : false;
    }

    private int setAudioActive(boolean active) {
        return context != null ? d.a(context).a(active) : -1;
    }

    private int setAudioParam(int parameter) {
        return context != null ? d.a(context).a(parameter) : -1;
    }
}
