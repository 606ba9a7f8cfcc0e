package app.core;

/** The hint that explains how to change an app's icon or name; appItem is the app it was shown for. */
public final class EditIconHint {
    public final LabeledItem appItem;

    public EditIconHint(LabeledItem appItem) {
        this.appItem = appItem;
    }
}
