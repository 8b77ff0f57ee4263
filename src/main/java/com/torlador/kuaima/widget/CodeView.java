/*
 * A CountDownTimer rewrites the text each second and puts the given finish text back at the end.
 * start() uses the current text as that finish text. Only one timer runs at a time.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button: after a send it is disabled and counts 60 seconds down, then it can be
 * tapped again and shows the finish text.
 */
public class CodeView extends AppCompatTextView {

    private CountDownTimer timer;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        startCountDown(getText().toString());
    }

    public void startCountDown() {
        start();
    }

    public void startCountDown(final String finishText) {
        // A running timer is cancelled first, so a second start restarts at 60 instead of two
        // timers writing the text.
        if (timer != null) timer.cancel();
        setEnabled(false);
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. For example, 59400 ms left gives (59400+999)/1000 =
                // 60, shown as 60s, and 1 ms left shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(finishText);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so the timer no longer writes to a
        // detached view.
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
