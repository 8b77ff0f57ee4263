/*
 * The constructor sets the button's first visibility and its click action. The caller must also
 * add this watcher to the same EditText for the button to follow later edits.
 */
package com.torlador.kuaima.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a clear button beside an EditText while the field holds text; the button empties it.
 */
public class MyTextWatcher implements TextWatcher {

    private final View clearButton;

    public MyTextWatcher(final EditText editText, View clearButton) {
        this.clearButton = clearButton;
        // Set here because afterTextChanged runs only on the next change.
        clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the button takes no room while the field is empty.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
