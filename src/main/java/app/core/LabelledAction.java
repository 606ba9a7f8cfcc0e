package app.core;

import kotlin.coroutines.Continuation;

/** A tile's label function (a suspend lambda over the label it captured): it gives the label. */
public final class LabelledAction implements SuspendFunction3 {
    public final CharSequence label;
    public final Continuation completion;

    public LabelledAction(CharSequence label, Continuation completion) {
        this.label = label;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return label;
    }
}
