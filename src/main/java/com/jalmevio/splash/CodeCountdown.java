/*
 * Runs a 60-second countdown that reports the whole seconds left through TickListener, and reports
 * 0 when it is idle or done. start stores the start time in AppSettings, so a new instance built
 * while a countdown is under way resumes it with the time that remains. The constructor reports
 * synchronously, so the listener must be ready before construction.
 */
package com.jalmevio.splash;

import android.os.CountDownTimer;

import com.jalmevio.sht.core.common.AppSettings;

public class CodeCountdown {

    public interface TickListener
    {
        void onTick2(int seconds);
    }

    private AppSettings prefs;
    private final TickListener callback;
    private CountDownTimer timer;

    public CodeCountdown(AppSettings prefs, TickListener callback) {
        this.prefs = prefs;
        this.callback = callback;

        long lastStartedTime = prefs.getCountDown();
        long now = System.currentTimeMillis();
        if (lastStartedTime < 1_483_000_000) {
            //没有开始过
            if (lastStartedTime != 0) {
                prefs.setCountDown(0);
            }
            callback.onTick2(0);
        } else {
            //上次开始的计时可能尚未结束
            long duration = now - lastStartedTime;
            // For example, a start 20 s ago gives a duration of 20000 and remains of 40000, so the
            // timer resumes. A start 58 s ago leaves 2000, which is at most 3000, so it reports 0
            // instead. A negative duration from a clock set back also reports 0.
            if (duration >= 0 && duration < 60 * 1000) {
                long remains = 60 * 1000 - duration;
                if (remains <= 3000) {
                    callback.onTick2(0);
                } else {
                    startTimer(remains);
                }
            } else {
                callback.onTick2(0);
            }
        }

    }

    private void startTimer(long milliseconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onFinish() {
                CodeCountdown.this.callback.onTick2(0);
                isRunning = false;
            }

            @Override
            public void onTick(long millis) {
                // The division truncates, so 59999 ms reports 59.
                CodeCountdown.this.callback.onTick2((int) (millis / 1000));
            }
        };
        timer.start();
        isRunning = true;

    }

    private boolean isRunning;
    public boolean isRunning() {
        return isRunning;
    }


    public void stop() {
        isRunning = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 开始限制60秒的倒计时
     */
    public void start() {
        prefs.setCountDown(System.currentTimeMillis());
        startTimer(60 * 1000);
    }

}
