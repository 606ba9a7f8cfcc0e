package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

/** Sets up a text field of a sheet (SurveyStepAction: the survey's "other" answer). */
public final class TextInputSetup {
    private TextInputSetup() {
    }

    /**
     * Puts text in the field, placeholder as its hint and inputType on it, and hands each change of the text to
     * onChanged. The other arguments are the ones its one caller leaves unset (null, false; defaults marks
     * them), so no file shows what they set.
     */
    public static void bind(TextInputLayout layout, EditText editText, CharSequence text, Object unset3,
            CharSequence placeholder, Object unset5, Object unset6, int inputType, boolean unset8,
            Function1 onChanged, Object unset10, int defaults) {
        editText.setInputType(inputType);
        editText.setText(text);
        layout.setHint(placeholder);
        if (onChanged != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onChanged.invoke(s.toString());
                }
            });
        }
    }
}
