/*
 * Counts down and shows the remaining time in a TextView as styled spans. Each tick formats the
 * remaining milliseconds with DurationFormatUtils under pattern and builds a SpannableString from
 * the result. Each digit group in that text is covered, in order, by one TextImageSpan from
 * imageSpans, and a span from separatorSpans covers the separator after a group if one exists for
 * it. Padding and text color are set with chained calls and copied into each span when initSpans
 * creates it. onFinish calls the OnFinishListener if one is set.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class FormattedCountDownTimer extends CountDownTimer {

    protected TextView textView;
    /**
     * One TextImageSpan per digit group. initSpans fills this list, and showFormattedText reuses
     * the same objects in order on every call, so each span keeps the widest text size it has
     * drawn.
     */
    protected List imageSpans;
    /**
     * Entry i covers the one character that follows digit group i.
     */
    protected List separatorSpans;
    protected String[] segments;

    private SpannableString spannable;
    private String pattern = "HH:mm:ss";
    /**
     * showFormattedText calls initSpans to build the span list only while this is false.
     */
    private boolean initialized = false;
    private String formattedTime;
    private Context context;
    private int imageResId;
    private OnFinishListener finishListener;

    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private int paddingTop;

    private int textColor;

    private int textSize;


    /**
     * Splits on each non-digit character, so "05:56:38" gives ["05","56","38"]. Two separators in
     * a row give an empty group between them, and String.split drops trailing empty groups.
     */
    public static String[] splitDigits(String formattedTime) {
        String[] segments = formattedTime.split("[^\\d]");

        return segments;
    }

    /**
     * 设置格式化的倒计时时间
     *
     * @param millisInFuture
     * @param countDownInterval
     * @param pattern example  "HH:mm:ss:S" Match pattern is HH,mm,ss,S
     */
    public FormattedCountDownTimer(Context context, long millisInFuture, long countDownInterval, String pattern, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.pattern = pattern;
        imageSpans = new ArrayList();
        separatorSpans = new ArrayList();
        this.textView = textView;

        initialized = true;
    }


    public static void setSpan(SpannableString spannable, Object what, int start, int end) {
        spannable.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public void stop() {
        cancel();
    }

    /**
     * Copies the current padding, color and size into the span, so setPadding and setTextColor
     * only reach spans created after they are called.
     */
    protected void applyImageSpanStyle(TextImageSpan span) {
        span.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        span.setTextColor(textColor);
        span.setTextSize(textSize);
    }

    /**
     * 初始化span
     *
     * @param formattedTime
     */
    public void initSpans(String formattedTime) {
        // Creates one span per digit group, so the span count follows the pattern, for example
        // three for "HH:mm:ss".
        segments = splitDigits(formattedTime);
        for (int i = 0; i < segments.length; i++) {
            TextImageSpan span = new TextImageSpan(ContextCompat.getDrawable(context, imageResId), DynamicDrawableSpan.ALIGN_BASELINE);
            applyImageSpanStyle(span);
            imageSpans.add(span);
        }
    }

    /**
     * 填充span
     *
     * @param formattedTime 例如：05:56：38
     */
    public void showFormattedText(String formattedTime) {
        if (!initialized) {
            initSpans(formattedTime);
            initialized = true;
        }

        // A new SpannableString is built for each text, but the span objects attached to it are
        // the same ones each time.
        spannable = new SpannableString(formattedTime);
        segments = splitDigits(formattedTime);

        int offset = 0;
        for (int i = 0; i < imageSpans.size(); i++) {
            // Assumes one-character separators between segments. For
            // example, in "05:56:38", i = 2 gives start 6 and end 8.
            int start = offset;
            int end = start + segments[i].length();
            offset = end + 1;
            setSpan(spannable, imageSpans.get(i), start, end);
            if (i < separatorSpans.size()) {
                // Covers the single character at end, which is the separator after group i.
                setSpan(spannable, separatorSpans.get(i), end, end + 1);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void startTimer() {
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 3723000 ms with "HH:mm:ss" gives "01:02:03", which showFormattedText then
        // splits into three groups.
        formattedTime = DurationFormatUtils.formatDuration(millisUntilFinished, pattern);
        showFormattedText(formattedTime);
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

    /**
     * Returns this so style calls can be chained; the values take effect only through
     * applyImageSpanStyle.
     */
    public FormattedCountDownTimer setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingBottom = bottom;
        paddingRight = right;
        paddingTop = top;
        return this;
    }

    public FormattedCountDownTimer setTextColor(int color) {
        this.textColor = color;

        return this;
    }
}
