package app.core;

import android.widget.EditText;

/** The text that the user typed into a field. */
public final class EditTextHelper {
    private EditTextHelper() {
    }

    public static String textOf(EditText field) {
        return String.valueOf(field.getText());
    }
}
