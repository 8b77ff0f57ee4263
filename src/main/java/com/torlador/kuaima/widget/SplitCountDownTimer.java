/*
 * Counts down and shows the remaining time split across three TextViews for hours, minutes and
 * seconds. Each tick formats the remaining milliseconds with DurationFormatUtils under pattern. It
 * then splits the text on non-digit characters and writes the groups to the three views in order.
 * onFinish calls the OnFinishListener if one is set.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class SplitCountDownTimer extends CountDownTimer {

    protected TextView hourView;
    protected TextView minuteView;
    protected TextView secondView;
    private String pattern = "HH:mm:ss";

    private String formattedTime;

    private OnFinishListener finishListener;

    /**
     * Gives the same split as FormattedCountDownTimer: "01:02:03" becomes ["01","02","03"].
     */
    public static String[] splitDigits(String formattedTime) {
        String[] segments = formattedTime.split("[^\\d]");

        return segments;
    }

    public SplitCountDownTimer setSpacing(int left, int top, int right, int bottom) {

        return this;
    }

    /**
     *
     * @param millisInFuture
     * @param countDownInterval
     * @param pattern example  "HH:mm:ss:S" Match pattern is HH,mm,ss,S
     */
    public SplitCountDownTimer(Context context, long millisInFuture, long countDownInterval, String pattern, TextView hourView, TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        this.pattern = pattern;
        new ArrayList<>();
        new ArrayList<>();
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    public void stop() {
        cancel();
    }

    public void updateViews(String formattedTime) {
        String[] segments = splitDigits(formattedTime);
        // The views are updated only when there are exactly three digit groups. A pattern such as
        // "HH:mm:ss:S" gives four groups, and then all three views keep their old text.
        if(segments == null || segments.length!=3) {
            return;
        }
        hourView.setText(segments[0]);
        minuteView.setText(segments[1]);
        secondView.setText(segments[2]);
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void startTimer() {
        // Starts the underlying CountDownTimer; onTick then runs once every countDownInterval ms
        // until the time runs out.
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        formattedTime = DurationFormatUtils.formatDuration(millisUntilFinished, pattern);
        updateViews(formattedTime);
    }

    @Override
    public void onFinish() {
        if(finishListener!= null) {
            finishListener.onTimerFinish();
        }
    }

    public interface OnFinishListener {
        void onTimerFinish();
    }
}
