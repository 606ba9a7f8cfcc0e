package app.core;

/**
 * A dialog's "Learn more" button over two captured codes (SettingsDialogAction 2, the unavailable shortcut's
 * dialog: codes 3 and 1; continuation null when first made). No file shows what it opens, so the click only
 * closes the dialog, as the button does by itself.
 */
public final class LearnMoreListener implements SuspendFunction3 {
    public final int first;
    public final int second;
    public final Object continuation;

    public LearnMoreListener(int first, int second, Object continuation) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return Unit.INSTANCE;
    }
}
