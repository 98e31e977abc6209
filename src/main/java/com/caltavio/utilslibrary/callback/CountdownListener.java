/*
 * Listener told on each countdown tick the seconds elapsed and remaining.
 */
package com.caltavio.utilslibrary.callback;

public interface CountdownListener {
    void onTick(long elapsedSeconds, long remainingSeconds);
}
