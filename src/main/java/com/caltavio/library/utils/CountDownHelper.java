/*
 * Wraps Android's CountDownTimer so a countdown can be cancelled and later continued from where it
 * stopped. start2 builds a timer for the full duration, cancel stops it and drops the reference,
 * and resume builds a new timer for the milliseconds left at the last tick. Duration and interval
 * are given in the constructor's TimeUnit and converted to milliseconds when a timer is made.
 * Subclasses receive the ticks and the finish through onTick2 and onFinish2.
 */
package com.caltavio.library.utils;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public abstract class CountDownHelper {
    private final long millisInFuture; // 总时间*
    private final long countDownInterval; // 计时间隔*
    private final TimeUnit timeUnit;

    /**
     * Kept in milliseconds; starts at the full duration and changes only on ticks, so cancelling
     * before the first tick makes resume run the whole duration again.
     */
    private long remainingMillis; // 剩余总毫秒*
    /**
     * Stored in timeUnit and only set in the constructor, so a resumed timer ticks at the original
     * interval.
     */
    private long remainingInterval; // 剩余计时间隔
    private CountDownTimer timer;

    public CountDownHelper(long millisInFuture, long countDownInterval, TimeUnit timeUnit) {
        // Example: 60 with TimeUnit.SECONDS stores 60000 here.
        this.remainingMillis = timeUnit.toMillis(millisInFuture);
        this.millisInFuture = millisInFuture;

        this.remainingInterval = countDownInterval;
        this.countDownInterval = countDownInterval;

        this.timeUnit = timeUnit;
    }

    @NonNull
    private CountDownTimer createTimer(long millisInFuture, long countDownInterval) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept in milliseconds, as resume passes it to the timer directly.
                remainingMillis = millisUntilFinished;
                onTick2(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onFinish2();
            }
        };
    }

    public void cancel() {
        // Needs a live timer from start2 or resume since the last cancel; otherwise timer is null
        // at this point.
        timer.cancel();
        // Clearing the reference is what lets start2 run again.
        timer = null;
    }

    public void start2() {
        // start2 is only allowed when no timer reference exists, i.e. before the first start or
        // after cancel.
        if (timer != null) {
            throw new IllegalArgumentException("请问你是怎么来到这里的");
        }
        // onFinish does not clear timer, so after the countdown ends start2 still throws until
        // cancel is called.
        timer = createTimer(timeUnit.toMillis(millisInFuture), timeUnit.toMillis(countDownInterval)).start();
    }

    public void resume() {
        // Example: a 60 s countdown cancelled after the tick reporting 42000 ms resumes as a 42000
        // ms timer with the original interval.
        timer = createTimer(remainingMillis, timeUnit.toMillis(remainingInterval)).start();
    }

    public abstract void onTick2(long millisUntilFinished);

    public abstract void onFinish2();
}
