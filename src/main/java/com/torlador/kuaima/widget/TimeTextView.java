/*
 * Runs a one-second CountDownTimer and converts each remaining time into day, hour, minute and
 * second values for a callback; this code does not set the view's own text. startCountdown
 * replaces any timer already running. cancelCountdown or detaching from the window stops it. The
 * end listener is called when the count reaches zero.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import android.os.CountDownTimer;

/**
 * 倒计时
 */
public class TimeTextView extends TextView {
    private CountDownTimer timer;
    private OnCountdownEndListener countdownEndListener;
    private OnTimeCallBackListener timeCallBackListener;

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     *
     * @param duration
     */
    public void startCountdown(long duration) {
        // A zero or negative duration starts nothing and leaves any running timer as it is.
        if (duration <= 0) {
            return;
        }
        // The old timer is cancelled first, so only the newest timer drives the callbacks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                updateTimeText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (countdownEndListener != null) {
                    countdownEndListener.onCountdownEnd(TimeTextView.this);
                }
            }
        };
        timer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 计算时分秒
     *
     * @param ms
     */
    public void updateTimeText(long ms) {

        // Hours wrap at 24 into days, so hour runs from 0 to 23. Example: 90061000 ms is 90061 s,
        // which gives day 1, hour 25 % 24 = 1, minute 61 / 60 = 1 and second 1.
        int day = (int) (ms / 1000 / 3600 / 24);
        int hour = (int) (ms / 1000 / 3600 % 24);
        int minute = (int) (ms / 1000 % 3600 / 60);
        int second = (int) (ms % 60000 / 1000);
        // 计算不够一秒的毫秒
        long milliSecond = (ms % 1000);
        String strHour;
        String strMinute;
        String strSecond;
        // Each part is padded to two digits, so the example above is passed on as "01", "01",
        // "01"; day is passed as a plain number.
        if (hour >= 10) {
            strHour = hour + "";
        } else {
            strHour = "0" + hour;
        }
        if (minute >= 10) {
            strMinute = minute + "";
        } else {
            strMinute = "0" + minute;
        }

        if (second >= 10) {
            strSecond = second + "";
        } else {
            strSecond = "0" + second;
        }

        if (timeCallBackListener != null) {
            timeCallBackListener.onTime(TimeTextView.this, day, strHour, strMinute, strSecond);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window.
        cancelCountdown();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        countdownEndListener = listener;
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener timeCallBackListener) {
        this.timeCallBackListener = timeCallBackListener;
    }

    public interface OnCountdownEndListener {
        void onCountdownEnd(TimeTextView timeTextView);
    }

    public interface OnTimeCallBackListener {
        void onTime(TimeTextView v, int day, String hour, String minute, String second);
    }
}
