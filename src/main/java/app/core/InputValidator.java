package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks the text entered in a dialog's input field; validate gives a Boolean (ShortcutTask kind 2).
 * Subclasses check their own way (ColorLambda); made with a kind and the message the dialog shows
 * when the check fails, kind 5 (the rename dialog, DialogAction 16) accepts any name that is not blank.
 */
public class InputValidator {
    public final int kind;
    public final Object message;

    protected InputValidator() {
        this(0, null);
    }

    public InputValidator(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    public Object validate(AnimationContext context, TextInputLayout inputLayout, EditText editText) {
        return Boolean.valueOf(!StringUtils.isBlank(EditTextHelper.textOf(editText)));
    }
}
