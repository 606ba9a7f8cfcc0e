package app.core;

/** Wraps one flag entry (an IconRequest) of a SavedState for a ViewModelHolder: its kind and the entry. */
public final class DeepLinkAdapter {
    public final int kind;
    public final Object item;

    public DeepLinkAdapter(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }
}
