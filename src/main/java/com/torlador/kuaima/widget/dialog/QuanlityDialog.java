/*
 * Builds a small quantity prompt in code: a number-only field above Cancel and Confirm buttons
 * that share the width equally. Callers set the row position and starting value with initData or
 * setTarget. They may also set the bounds and one or both listeners, then show the dialog. Confirm
 * parses the text, clamps it into the bounds and dismisses. It then calls CallBack before
 * OnQuantityConfirmListener, passing the same position and quantity to both.
 */
package com.torlador.kuaima.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlador.kuaima.R;

/**
 * Dialog to type a quantity for one row; the number is held between the minimum and the maximum
 * and confirmed with the row's position.
 */
public class QuanlityDialog extends Dialog {

    public interface CallBack {
        void callBack(int position, int quantity);
    }

    /**
     * Same signature as CallBack. Each one that is set is called on confirm.
     */
    public interface OnQuantityConfirmListener {
        void onConfirm(int position, int quantity);
    }

    private final EditText input;
    private int position;
    /**
     * Defaults give a floor of 0 and no upper limit. If minNum is set above maxQuantity, the clamp
     * on confirm always yields minNum.
     */
    private int minNum = 0;
    private int maxQuantity = Integer.MAX_VALUE;
    private CallBack callBack;
    private OnQuantityConfirmListener listener;

    public QuanlityDialog(Context context) {
        super(context, R.style.Dialog);
        // This is 16dp in pixels. At density 2.0, pad is 32px and the field is 384px wide (pad *
        // 12).
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        // TYPE_CLASS_NUMBER without the signed flag brings up a digit keypad, so the text is
        // normally digits only. It can still exceed the int range.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        root.addView(input, new LinearLayout.LayoutParams(pad * 12, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, R.string.cancel, Color.parseColor("#666666"));
        TextView confirm = button(context, R.string.confirm, Color.parseColor("#FF5A00"));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                int quantity;
                try {
                    // Empty input counts as minNum. Text that does not parse as an int, such as
                    // 99999999999, throws and is taken as maxQuantity.
                    quantity = TextUtils.isEmpty(text) ? minNum : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    quantity = maxQuantity;
                }
                // Clamps into [minNum, maxQuantity]. With min 1 and max 10, input 0 gives 1 and
                // input 25 gives 10.
                quantity = Math.max(minNum, Math.min(maxQuantity, quantity));
                dismiss();
                if (callBack != null) callBack.callBack(position, quantity);
                if (listener != null) listener.onConfirm(position, quantity);
            }
        });
    }

    /**
     * A plain text label used as a button. Its vertical padding is 24 raw pixels, not scaled by
     * density.
     */
    private static TextView button(Context context, int text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        return button;
    }

    /**
     * Shows the quantity with the cursor at the end of the text. The value is not clamped until
     * confirm. position is only stored, to be passed back to the listeners.
     */
    public void initData(int position, int quantity) {
        this.position = position;
        input.setText(String.valueOf(quantity));
        input.setSelection(input.length());
    }

    /**
     * Same effect as initData.
     */
    public void setTarget(int position, int quantity) {
        initData(position, quantity);
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setListener(OnQuantityConfirmListener listener) {
        this.listener = listener;
    }
}
