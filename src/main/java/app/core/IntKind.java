package app.core;

/** A type adapter factory chosen by kind; WrappingTypeAdapter.KIND_FIVE is the one of kind 5. */
public final class IntKind {
    public final int kind;

    public IntKind(int kind) {
        this.kind = kind;
    }
}
