package app.core;

/**
 * The icon slot of a labelled debug tile (HapticFeedbackHelper's effect tiles; continuation null when first
 * made): given (context, enabled, continuation), the tile shows its label alone, with no icon.
 */
public final class LabelledAction implements SuspendFunction3 {
    public final String label;
    public final Object continuation;

    public LabelledAction(String label, Object continuation) {
        this.label = label;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object context, Object enabled, Object continuation) {
        return null;
    }
}
