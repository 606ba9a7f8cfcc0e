package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Checks the text entered in a dialog's input field; validate gives a Boolean (ShortcutTask kind 2). */
public abstract class InputValidator {
    public abstract Object validate(AnimationContext context, TextInputLayout inputLayout, EditText editText);
}
