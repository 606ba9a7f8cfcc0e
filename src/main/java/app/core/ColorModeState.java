package app.core;

import android.app.Dialog;

import java.util.function.Supplier;

/**
 * The text colour mode as the font chooser shows it: the current mode (0 automatic, 1 light text, 2 dark
 * text; ColorModeLabels) and the dialog that the colour-mode row opens to change it (SelectionHandler2).
 */
public final class ColorModeState {
    public final Supplier<Integer> colorMode;
    public final Dialog openDialog;

    public ColorModeState(Supplier<Integer> colorMode, Dialog openDialog) {
        this.colorMode = colorMode;
        this.openDialog = openDialog;
    }
}
