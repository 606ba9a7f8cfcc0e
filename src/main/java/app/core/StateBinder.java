package app.core;

/**
 * Joins the colour picker's state to the builder's editor before a picked colour is handled
 * (DialogActionHandler 0). No file shows more than this call: the picker reads its colour itself, so nothing
 * is joined here.
 */
public final class StateBinder {
    private StateBinder() {
    }

    public static void bind(ColorPickerState state, SelectionState editor) {
    }
}
