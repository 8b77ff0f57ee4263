/*
 * Dialog built around one layout resource: the constructor inflates it and centres a transparent
 * window, and the helpers look up child views by id to set text, clicks or dismissal.
 */
package com.dravador.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.briroza.library.R;

/**
 * Centred dialog on a transparent window, inflated from a layout; its views are reached by id.
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(@NonNull Context context, @LayoutRes int layout) {
        super(context, R.style.Dialog);
        // Content is set before the window is styled; getWindow can return null, and then the
        // window settings are skipped.
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    public View getView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * The id must name a TextView or a subclass, or the cast fails; an id missing from the layout
     * gives a NullPointerException.
     */
    public void setText(@IdRes int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public void setClickDismiss(@IdRes int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
