/*
 * Keeps one app-wide flag telling whether an activity is in the foreground, driven by activity
 * pause and resume callbacks once register has been called with the Application. A resume sets the
 * flag at once and cancels any pending check. A pause schedules a check 500 ms later that clears
 * the flag only if no resume arrived in between. A pause of one activity followed soon after by a
 * resume of the next thus leaves the flag true. The other lifecycle callbacks do nothing.
 */
package com.caltavio.library.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * Tracks whether the application is in the foreground via activity lifecycle callbacks.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static String TAG = ForegroundTracker.class.getSimpleName();
    /**
     * Created eagerly when the class loads, together with its Handler.
     */
    private static ForegroundTracker instance = new ForegroundTracker();
    private final int backgroundDelayMillis = 500;
    /**
     * Starts as background and paused until the first resume.
     */
    private boolean foreground = false, paused = true;
    /**
     * new Handler() binds to the Looper of the thread that creates the instance, and that thread
     * must have one.
     */
    private Handler handler = new Handler();
    private Runnable pendingBackgroundCheck;

    private ForegroundTracker() {

    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        // Dropping the pending check keeps a recent pause from marking the app as background.
        if (pendingBackgroundCheck != null)
            handler.removeCallbacks(pendingBackgroundCheck);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Removing the previous check first means at most one check is pending at a time.
        if (pendingBackgroundCheck != null)
            handler.removeCallbacks(pendingBackgroundCheck);
        handler.postDelayed(pendingBackgroundCheck = new Runnable() {
            @Override
            public void run() {
                // Example: activity A pauses at t=0 and B resumes at t=100 ms, so the check is
                // removed; if nothing resumes by 500 ms, paused is still true and foreground
                // becomes false.
                if (foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, backgroundDelayMillis);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isForeground() {
        // After the last activity pauses, this still reports true for up to 500 ms, until the
        // delayed check runs.
        return foreground;
    }

}
