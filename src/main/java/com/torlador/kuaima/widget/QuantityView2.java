/*
 * The constructor builds the minus button, a number field and the plus button in a row. Each tap
 * works out the next number from getNum and the bounds, writes it back when autoUpdate is set, and
 * then calls the listener's two callbacks for that side. With autoUpdate false, the caller must
 * call setNum once it accepts the number.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stepper "− n +" between a minimum and a maximum. A tap reports the wanted number; a step below
 * the minimum reports 0 (remove). With autoUpdate the view shows the new number itself.
 */
public class QuantityView2 extends LinearLayout {

    /**
     * Every method defaults to empty, so a listener overrides only what it needs. On each tap both
     * callbacks for that side run, the Click one first.
     */
    public interface OnQuantityChangeListener {
        default void onAddClick(QuantityView2 view, int num) {
        }

        default void onSubClick(QuantityView2 view, int num) {
        }

        default void onAdd(QuantityView2 view, int num) {
        }

        default void onSub(QuantityView2 view, int num) {
        }
    }

    /**
     * When false, taps only report the number and the field keeps its value.
     */
    public boolean autoUpdate = true;
    /**
     * Read by setNum, which makes the field focusable for typing only when this is true.
     */
    public boolean editable = true;
    private final EditText numberText;
    private int minNum = 1;
    private int maxNum = Integer.MAX_VALUE;
    private OnQuantityChangeListener listener;

    public QuantityView2(Context context) {
        this(context, null);
    }

    public QuantityView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView sub = button("−");
        numberText = new EditText(context);
        numberText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberText.setGravity(Gravity.CENTER);
        numberText.setMinEms(2);
        // Starts at the minimum, which is 1 by default; a later setMinNum does not change the text
        // shown.
        numberText.setText(String.valueOf(minNum));
        TextView add = button("+");
        addView(sub);
        addView(numberText);
        addView(add);
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNum() - 1;
                // Going below the minimum gives 0. With min 1 and value 1, a tap reports 0; with
                // min 3 and value 3 it also reports 0, not 2.
                if (num < minNum) num = 0;
                // A 0 result is not written to the field, so the old number stays until the caller
                // removes the item or sets a value.
                if (autoUpdate && num > 0) setNum(String.valueOf(num));
                if (listener != null) {
                    listener.onSubClick(QuantityView2.this, num);
                    listener.onSub(QuantityView2.this, num);
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value below the minimum jumps straight to it. With min 5 and an empty field,
                // getNum gives 0, plus 1 gives 1, which is raised to 5.
                int num = Math.max(getNum() + 1, minNum);
                // At the maximum a tap changes nothing and no callback fires.
                if (num > maxNum) return;
                if (autoUpdate) setNum(String.valueOf(num));
                if (listener != null) {
                    listener.onAddClick(QuantityView2.this, num);
                    listener.onAdd(QuantityView2.this, num);
                }
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        // The minimum width is 28 dp, which is 84 px at density 3.
        button.setMinWidth((int) (28 * getResources().getDisplayMetrics().density));
        return button;
    }

    public void setNum(String num) {
        numberText.setText(num);
        numberText.setFocusable(editable);
        numberText.setFocusableInTouchMode(editable);
    }

    public int getNum() {
        String text = numberText.getText().toString().trim();
        try {
            // Empty text, or text that does not parse as an int (for example a number too large
            // for int), reads as 0.
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnSubAddClickCallBack(OnQuantityChangeListener listener) {
        this.listener = listener;
    }
}
