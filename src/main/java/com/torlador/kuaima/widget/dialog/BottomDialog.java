/*
 * Base class for DialogFragments. Subclasses build the layout in createContentView, the fragment
 * binds it with ButterKnife, and onStart places the window. The getGravity hook decides the
 * placement. At BOTTOM the window gets the slide animation and the full screen width. At any other
 * gravity it wraps its content and gets no animation. onCreateDialog supplies a Dialog with the
 * R.style.Dialog theme that closes when the user touches outside it.
 */
package com.torlador.kuaima.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torlador.kuaima.R;

import butterknife.ButterKnife;

/**
 * Dialog fragment that fills the screen width at the bottom and slides up; subclasses give its
 * content.
 */
public abstract class BottomDialog extends DialogFragment {

    /**
     * Called from onCreateView. It may return null; then nothing is bound and the fragment has no
     * view.
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Read three times in onStart. Overriding it, as CenterDialog does, also turns off the bottom
     * animation and the full width.
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        // Subclasses that hold @BindView fields without binding them rely on this.
        if (view != null) ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be null here. In that case no window setting is
        // applied.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(getGravity());
            if (getGravity() == Gravity.BOTTOM) window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
            // Replaces the window's default background with a transparent one, so only the content
            // view draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is MATCH_PARENT only for BOTTOM and WRAP_CONTENT otherwise. The height
            // always wraps the content.
            window.setLayout(getGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
