/*
 * Singleton helper that turns an EditText into a single-line masked password field.
 */
package config;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class InputHelper {
    public static final InputHelper instance = new InputHelper();

    private InputHelper() {
    }

    /**
     * One line, characters masked, cursor after the text.
     */
    public void setupPasswordField(EditText editText) {
        editText.setSingleLine(true);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Places the cursor after any text already present; with empty text this is position 0.
        editText.setSelection(editText.getText().length());
    }
}
