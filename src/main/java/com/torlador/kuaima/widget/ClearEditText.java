/*
 * The end drawable set in layout is taken as the clear icon. showClear puts it into the end slot
 * or takes it out, driven by text changes and focus changes. onTouchEvent empties the field when a
 * touch is released over the right padding area while the icon is shown.
 */
package com.torlador.kuaima.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that shows its right-hand drawable as a clear button while it holds text; tapping it
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot. If no end drawable is set,
        // clearDrawable is null and no clear button ever appears.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable != null) {
            // Bounds must be set because setCompoundDrawablesRelative, unlike its
            // WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows only when the field has both focus and text.
                showClear(hasFocus() && s.length() > 0);
            }
        });
        // Starts hidden even if the layout gave initial text, until the field gains focus.
        showClear(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    private void showClear(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // The other three slots are read back and passed again, so only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawablesRelative()[2];
        // Acts only while the icon is shown; with it hidden, slot 2 is null and the touch gets
        // normal handling. The hit area is x beyond width minus total right padding. For example,
        // with width 300 and total right padding 40, a release at x 270 clears the field.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
