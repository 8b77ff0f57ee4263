/*
 * Dialog that takes its content from the given layout resource and its look from the given theme,
 * both set once when it is built.
 */
package redpacket;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * Dialog showing the red-packet layout in the given theme.
 */
public class RedPacketDialog extends Dialog {

    public RedPacketDialog(@NonNull Context context, @LayoutRes int layout, @StyleRes int theme) {
        super(context, theme);
        setContentView(layout);
    }
}
