/*
 * Shows a layout resource in a dialog that spans the full screen width, has a transparent window
 * background, closes on outside touch and uses a fixed window animation style. The two
 * constructors differ only in gravity: one centres the window, the other takes the gravity from
 * the caller. Afterwards, views are looked up by id and given either a dismissing click or the
 * caller's own listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.briroza.library.R;

import java.util.Objects;

/**
 * Description: <BottomDialog><br>
 */
public class BottomDialog2 extends Dialog {

    public BottomDialog2(@NonNull Context context, @LayoutRes int layout) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // Pixel metrics of the default display give the full screen width, while the height stays
        // at the window's current attribute value.
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BottomDialog2(@NonNull Context context, @LayoutRes int layout, int gravity) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The generic return lets callers assign to any View subtype; a wrong type fails with
     * ClassCastException where the result is used.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void setClickDismiss(@IdRes int id) {
        View view = findView(id);
        // Throws NullPointerException when the id is not in the content layout.
        Objects.requireNonNull(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = findView(id);
        Objects.requireNonNull(view);
        view.setOnClickListener(listener);
    }

}
