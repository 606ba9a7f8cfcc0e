package app.core;

import android.graphics.Color;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The custom theme colour dialog's input check (DialogContinuation): an empty field (no colour) or
 * a colour that Color.parseColor reads ("#03004C") is accepted, any other text is not, as
 * SelectionHandler kind 2 reads the same field afterwards.
 */
public final class ColorLambda extends InputValidator {
    public final int kind;

    public ColorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object validate(AnimationContext context, TextInputLayout inputLayout, EditText editText) {
        String text = EditTextHelper.textOf(editText);
        if (StringUtils.isBlank(text)) {
            return Boolean.TRUE;
        }
        try {
            Color.parseColor(text);
            return Boolean.TRUE;
        } catch (IllegalArgumentException e) {
            return Boolean.FALSE;
        }
    }
}
