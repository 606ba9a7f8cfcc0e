package app.core;

import androidx.compose.runtime.MutableState;

/** The launcher's selected value as a Compose state (DialogActionHandler writes the picked colour into it). */
public final class SelectionState {
    public final MutableState selectedValue;

    public SelectionState(MutableState selectedValue) {
        this.selectedValue = selectedValue;
    }
}
