package app.core;

/**
 * The colour builder's state in the colour picker's change callback (DialogActionHandler 0): the editor whose
 * selected value takes the picked colour. (ScaleValue, the name the callback cast it to, is an animated float.)
 */
public final class ColorBuilderState {
    public final SelectionState editor;

    public ColorBuilderState(SelectionState editor) {
        this.editor = editor;
    }

    /** The colour the builder keeps for a picked one: the picked colour as it is. */
    public static Object process(ColorBuilderState state, Object color) {
        return color;
    }
}
