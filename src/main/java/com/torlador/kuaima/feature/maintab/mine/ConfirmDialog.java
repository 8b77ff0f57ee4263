/*
 * Builds a modal confirmation dialog from the widget_confirm layout and reports a tap on its
 * message text through a callback. Callers set the message and listener on ConfirmDialogBuilder,
 * then call create. create inflates the layout, fills and wires the message view, and returns a
 * dialog styled with Common_Dialog for the caller to show.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlador.kuaima.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds settings until create is called; each create inflates a fresh content view, so one
     * builder can produce several dialogs.
     */
    public static class ConfirmDialogBuilder {
        private Context context;
        private String message;
        private View contentView;
        private OnConfirmListener listener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                  Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.widget_confirm, null);
            ConfirmDialog dialog = new ConfirmDialog(context, R.style.Common_Dialog);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                          ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvWarn = (TextView) contentView.findViewById(R.id.tv_message);
            // An empty or null message leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(message)) {
                tvWarn.setText(message);
            }
            // The message view itself is the confirm target, and the click only calls the
            // listener. setListener must run before the user can tap, and dismissing the dialog is
            // left to the listener.
            tvWarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm();
                }
            });
            dialog.setContentView(contentView);
            return dialog;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
