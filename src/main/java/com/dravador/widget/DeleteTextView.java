/*
 * Text view whose paint gets strike-through and anti-aliasing on every constructor path.
 */
package com.dravador.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a line through it, for a price that no longer holds.
 */
public class DeleteTextView extends AppCompatTextView {

    public DeleteTextView(Context context) {
        this(context, null);
    }

    public DeleteTextView(Context context, AttributeSet attrs) {
        // Passes the theme's textViewStyle as the default attribute, so XML use keeps the normal
        // text appearance.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DeleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flags are OR'd onto the existing ones, keeping any already set.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
