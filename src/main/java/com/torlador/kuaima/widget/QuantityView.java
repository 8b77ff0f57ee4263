package com.torlador.kuaima.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.torlador.kuaima.R;
import app.util2.StringUtils;
import com.dravador.util.ToastUtils;
import viewevents.ViewClickObservables;

/**
 * 商品数量加
 */
public class QuantityView extends LinearLayout {

    public TextView numberText;

    private ImageView minusButton;
    private ImageView addButton;

    private OnNumChangeListener numChangeListener;
    private int minNum = 1;
    private int maxNum = 100000000;
    private int num = 1;

    public String limitType;
    public boolean resetOnInvalid = true;

    public QuantityView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Clicks are mapped before the debounce, so num changes on every tap. Only the last requested
     * value of a burst with 500 ms gaps reaches the result handler, and it runs on the main
     * thread.
     */
    private void bindRxInputs(Context context){// rx
        ViewClickObservables.clicks(minusButton)
                .map(this::decrementNum)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMinusResult, Throwable::printStackTrace);
        ViewClickObservables.clicks(addButton)
                .map(this::incrementNum)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onAddResult(context, integer), Throwable::printStackTrace);
    }

    /**
     * Starts true. refreshText clears it while it runs, so a nested refresh started by setText or
     * the listener returns at once.
     */
    private boolean updating = true;

    // 数量--
    private Integer decrementNum(Void v) {
        // onBeforeChange sees num before any change, even when the tap is then refused at the
        // minimum.
        if (subAddClickListener != null) {
            subAddClickListener.onBeforeChange(this, num);
        }
        int oldNum = num;
        // preNum is the requested value and is returned even when num stays put. For example, num
        // 1 with minNum 1 gives 0, which onMinusResult reads as a hit limit.
        int preNum = oldNum - 1;
        if (num > minNum) {
            num--;
        }
        // onMinLimit fires only when minNum is at least 1, so a minimum of 0 is never reported.
        if (preNum < minNum && minNum >= 1 && subAddClickListener != null) {
            subAddClickListener.onMinLimit(this, minNum);
        }
        return preNum;
    }

    /**
     * When the request was below the minimum and the text already shows num, nothing changed and
     * nothing is sent. Otherwise the text is redrawn, or, with resetOnInvalid off, the new value
     * goes to onMinus and the caller must set the text.
     */
    private void onMinusResult(Integer preNum){
        if (preNum < minNum && Objects.equals(numberText.getText().toString(), String.valueOf(num))) {
            return;
        }
        if (resetOnInvalid) {
            refreshText();
        } else {
            if (subAddClickListener != null) {
                subAddClickListener.onMinus(this, num);
            }
        }
    }

    private Integer incrementNum(Void v) {
        if (subAddClickListener != null) {
            subAddClickListener.onBeforeChange(this, num);
        }
        // Like decrementNum, this returns the requested value even when num is already at maxNum.
        int preNum = num + 1;
        if (num < maxNum) {
            num++;
        }
        return preNum;
    }

    private void onAddResult(Context context, Integer preNum){
        // The limit toast shows on every over-limit request, including when the text is then
        // redrawn.
        if (preNum > maxNum) {
            showLimitToast(context);
            if (subAddClickListener != null) {
                subAddClickListener.onMaxLimit(this, maxNum);
            }
            if (Objects.equals(numberText.getText().toString(), String.valueOf(num))) {
                return;
            }
        }
        if (resetOnInvalid) {
            refreshText();
        } else {
            if (subAddClickListener != null) {
                subAddClickListener.onAdd(this, num);
            }
        }
    }

    private void init(final Context context, AttributeSet attrs, int defStyle) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        LayoutInflater.from(context).inflate(R.layout.lay_qty, this);
        minusButton = findViewById(R.id.num_minus);
        addButton = findViewById(R.id.num_add);
        numberText = findViewById(R.id.item_counts);
        bindRxInputs(context);
        refreshText();
        numberText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The watcher is added after the first refreshText, so the initial text does not pass
        // through it.
        numberText.addTextChangedListener(new QuantityTextWatcher());
    }

    public class QuantityTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text counts as minNum. Non-empty text must hold an int that parseInt accepts.
            int number = minNum;

            if (!TextUtils.isEmpty(s + "")) {
                number = Integer.parseInt(s + "");
            }
            num = number;

            // Out-of-range input is clamped and rewritten. The rewrite runs this watcher again
            // with an in-range value.
            if (number > maxNum) {
                num = maxNum;
                refreshText();
            }
            if (number < minNum) {
                num = minNum;
                refreshText();
            }

            if (numChangeListener != null) {
                numChangeListener.onNumChange(QuantityView.this, numberText, num);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


    }

    private void refreshText() {
        if (!updating){ // 防止 setText 触发的重入
            return;
        }
        updating = false;
        String strNum = num + "";
        try {
            numberText.setText(strNum);
        } catch (Exception e){}
        if (numChangeListener != null) {
            numChangeListener.onNumChange(QuantityView.this, numberText, num);
        }
        // The flag is restored so later refreshes run.
        updating = true;
    }

    private void showLimitToast(Context context) {
        // A null or unknown limitType shows no toast.
        if ("goods_quota".equals(limitType)) {
            ToastUtils.showToast(context, context.getString(R.string.goods_quota));
        } else if ("goods_stock".equals(limitType)) {
            ToastUtils.showToast(context, context.getString(R.string.goods_stock));
        } else if ("goods_allow_apply_after_sale".equals(limitType)) {
            ToastUtils.showToast(context, context.getString(R.string.goods_allow_apply_after_sale));
        } else if ("goods_return_packing".equals(limitType)) {
            ToastUtils.showToast(context, context.getString(R.string.goods_return_packing));
        }
    }

    @Override
    public void clearFocus() {
        numberText.clearFocus();
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getNum() {
        return num;
    }

    /**
     * The current num is not clamped here. The new limit applies from the next tap or text change.
     */
    public void setLimit(int maxNum, String limitType) {
        this.maxNum = maxNum;
        this.limitType = limitType;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // This also resets num to the new minimum and redraws it.
        this.num = minNum;
        refreshText();
    }

    public void setNum(String numStr) {
        // Null or empty input leaves num unchanged.
        if (StringUtils.isEmpty(numStr)) {
            return;
        }
        try {
            this.num = Integer.parseInt(numStr);
        } catch (Exception e) {
            // Unparseable text falls back to 1 and is then clamped. For example, "abc" with minNum
            // 2 ends as 2.
            this.num = 1;
        }

        if (num > maxNum) {
            num = maxNum;
        }
        if (num < minNum) {
            num = minNum;
        }

        // setText goes through the watcher, which also notifies numChangeListener.
        this.numberText.setText(num + "");
        if (numChangeListener != null) {
            numChangeListener.onNumChange(QuantityView.this, numberText, num);
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public void setOnSubAddClickCallBack(OnSubAddClickListener subAddClickListener) {
        this.subAddClickListener = subAddClickListener;
    }

    OnSubAddClickListener subAddClickListener;

    /**
     * Implementers override the names they use; the view calls onMinus, onAdd, onBeforeChange,
     * onMinLimit and onMaxLimit, which hand on to their other names.
     */
    public interface OnSubAddClickListener {
        default void onMinus(QuantityView v, int value) {
            onSubClick(v, value);
        }

        default void onSubClick(QuantityView v, int value) {
            onSubtract(v, value);
        }

        default void onSubtract(QuantityView v, int value) {
        }

        default void onAdd(QuantityView v, int value) {
            onAddClick(v, value);
        }

        default void onAddClick(QuantityView v, int value) {
        }

        default void onBeforeChange(QuantityView v, int value) {
        }

        default void onMinLimit(QuantityView v, int minNum) {
            onBelowMin(v, minNum);
        }

        default void onBelowMin(QuantityView v, int minNum) {
            onSubBlocked(v, minNum);
        }

        default void onSubBlocked(QuantityView v, int minNum) {
        }

        default void onMaxLimit(QuantityView v, int maxNum) {
            onAddBlocked(v, maxNum);
        }

        default void onAddBlocked(QuantityView v, int maxNum) {
        }

        default void onNumInput(QuantityView v, int value) {
        }
    }

    public interface OnNumChangeListener {
        void onNumChange(QuantityView v, TextView numTxt, int value);
    }
}
