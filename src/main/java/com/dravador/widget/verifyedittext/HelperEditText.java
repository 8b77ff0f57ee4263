/*
 * Makes soft-keyboard deletions visible as key events: the input connection handed to the keyboard
 * turns qualifying delete requests into DEL down/up key events. Every key event passing through
 * that connection is first reported to the listener set with setDeleteEventListener.
 */
package com.dravador.widget.verifyedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @description 辅助输入框,对退格键处理，让其支持软键盘删除
 */
public class HelperEditText extends AppCompatEditText {

    private OnKeyListener deleteKeyListener;

    public HelperEditText(Context context) {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the default connection so both delete requests and key events from the keyboard go
        // through DeleteInputConnection.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {

        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        // 软键盘的删除转为退格键的按下和抬起事件
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // If any of the three tests holds, the delete becomes a DEL press (action 0 is
            // ACTION_DOWN) followed by a release. It returns true only if both sends succeed, and
            // the release is not sent if the press fails. For example, (1, 0) becomes key events,
            // while (2, 1) goes to the wrapped connection unchanged.
            if (beforeLength == 1 || afterLength == 0 || beforeLength == 0) {
                return sendKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener sees every key event, both down and up, before it is forwarded. Its
            // return value is ignored, so it cannot consume the event.
            if (deleteKeyListener != null){
                deleteKeyListener.onKey(HelperEditText.this,event.getKeyCode(),event);
            }
            return super.sendKeyEvent(event);
        }
    }

    public void setDeleteEventListener(OnKeyListener onKeyListener){
        this.deleteKeyListener = onKeyListener;
    }
}
