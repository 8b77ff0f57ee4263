/*
 * Six TextView boxes sit in a row under a full-size EditText whose text and cursor are not drawn,
 * so taps and keystrokes go to that field while the boxes show its characters. One watcher copies
 * the field into the boxes after each change. It then uses the length to decide which listener
 * calls to make.
 */
package com.torlador.kuaima.widget.VerificationCode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Boxes for an SMS code of six digits, fed by one hidden EditText; the listener hears each
 * input, the completed code and a clear.
 */
public class VerificationCodeInputView extends FrameLayout {

    public interface OnInputListener {
        default void onInputComplete(String code) {
        }

        default void onComplete(String code) {
        }

        default void onInput() {
        }

        default void onInputClear() {
        }

        default void release() {
        }
    }

    /**
     * Sets both the number of boxes and the length filter, so the field can never hold more
     * characters than there are boxes.
     */
    private static final int COUNT = 6;
    private final EditText input;
    private final TextView[] boxes = new TextView[COUNT];
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        // 4 dp in pixels. Each box is 11 of these tall, 44 dp, and the boxes share the width
        // equally through weight 1.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.parseColor("#333333"));
            GradientDrawable box = new GradientDrawable();
            box.setStroke(2, Color.parseColor("#999999"));
            boxes[i].setBackground(box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, margin * 11, 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(boxes[i], lp);
        }
        addView(row);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Text beyond six characters, typed or pasted, is cut by the filter before the watcher
        // sees it.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // Colour 0 is fully transparent, so the field's own digits are not drawn over the boxes.
        input.setTextColor(0);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Every box is rewritten each time, so deleting a digit empties its box. For
                    // example, with 3 digits typed, boxes 0 to 2 show them and boxes 3 to 5 are
                    // blank.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are still updated when no listener is set.
                if (listener == null) return;
                // At full length, onInputComplete and then onComplete run. Empty text runs
                // onInputClear and then release. Lengths 1 to 5 run onInput.
                if (s.length() == COUNT) {
                    listener.onInputComplete(s.toString());
                    listener.onComplete(s.toString());
                } else if (s.length() == 0) {
                    listener.onInputClear();
                    listener.release();
                } else {
                    listener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        // Goes through the field, so the watcher blanks the boxes and makes the listener calls for
        // empty text.
        input.setText("");
    }
}
