package app.core;

import androidx.compose.runtime.MutableState;

/**
 * The colour picker's state that its change callback (DialogActionHandler 0) reads: the colour shown, whether
 * the hex field is being edited, and the focus of that field.
 */
public final class ColorPickerState {
    /** What clears the hex field's focus once a picked colour is written back. */
    public interface FocusController {
        void clear();
    }

    public final ValueState selectedColor;
    public final MutableState editing;
    public final FocusController focusController;

    public ColorPickerState(ValueState selectedColor, MutableState editing, FocusController focusController) {
        this.selectedColor = selectedColor;
        this.editing = editing;
        this.focusController = focusController;
    }
}
