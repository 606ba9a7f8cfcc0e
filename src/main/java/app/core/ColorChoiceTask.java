package app.core;

import kotlin.jvm.functions.Function2;

/**
 * What the theme colour sheet does with a picked colour (ClickHandler 4; ColorGridBinder calls it with the colour
 * and a continuation): the editor's selected colour becomes it, and the preview follows. kind is the lambda slot it
 * was made for. It is the RefreshTask that the sheet's builder (DispatchTask 2) takes it as: one lambda under two names.
 */
public final class ColorChoiceTask extends RefreshTask implements Function2<Object, Object, Object>, java.io.Serializable {
    public final ThemeEditorFragment fragment;
    public final int kind;

    public ColorChoiceTask(ThemeEditorFragment fragment, Continuation2 completion, int kind) {
        super(0, completion);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object color, Object continuation) {
        fragment.getViewModel().getSelectedColor().setValue(new ColorSelection((Integer) color));
        return Unit.INSTANCE;
    }
}
