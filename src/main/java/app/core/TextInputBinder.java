package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

/**
 * Binds a text input dialog's content (dialog_content_text_input, DialogBuilder.setTextInput), given the dialog
 * while it is shown and that view: the field's input type and IME options, its initial text, the layout's label
 * and placeholder. Each change of the text goes to the watcher and the validator (an invalid text shows the
 * validator's message); the IME action answers as the dialog's button does, closing it when the listener accepts.
 */
public final class TextInputBinder implements SuspendFunction {
    public final int inputType;
    public final SuspendFunction3 watcher;
    public final int imeOptions;
    public final InputValidator validator;
    public final SuspendFunction3 listener;
    public final CharSequence initialValue;
    public final CharSequence label;
    public final CharSequence placeholder;

    /** The last two arguments are taken as DialogBuilder hands them; no file shows what they change. */
    public TextInputBinder(int inputType, SuspendFunction3 watcher, int imeOptions, InputValidator validator,
            SuspendFunction3 listener, CharSequence initialValue, CharSequence label, CharSequence placeholder,
            Object unused, boolean flag) {
        this.inputType = inputType;
        this.watcher = watcher;
        this.imeOptions = imeOptions;
        this.validator = validator;
        this.listener = listener;
        this.initialValue = initialValue;
        this.label = label;
        this.placeholder = placeholder;
    }

    @Override
    public Object invoke(Object host, Object view) {
        AnimationContext dialog = (AnimationContext) host;
        TextInputLayout inputLayout = ((View) view).findViewById(R.id.edit_text_input_layout);
        EditText editText = inputLayout.findViewById(R.id.edit_text);
        editText.setInputType(inputType);
        if (imeOptions != 0) {
            editText.setImeOptions(imeOptions);
        }
        if (label != null) {
            inputLayout.setHint(label);
        }
        if (placeholder != null) {
            inputLayout.setPlaceholderText(placeholder);
        }
        if (initialValue != null) {
            editText.setText(initialValue);
            editText.setSelection(editText.length());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (watcher != null) {
                    watcher.invoke(dialog, inputLayout, editText);
                }
                if (validator != null) {
                    boolean valid = (Boolean) validator.validate(dialog, inputLayout, editText);
                    inputLayout.setError(valid ? null : (CharSequence) validator.message);
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null && (Boolean) listener.invoke(dialog, inputLayout, editText)) {
                dialog.dismiss();
            }
            return true;
        });
        return Unit.INSTANCE;
    }
}
