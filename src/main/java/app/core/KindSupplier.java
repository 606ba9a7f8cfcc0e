package app.core;

/** What a pool makes its new objects with, picked by kind (QueuedMessage's pool: kind 10); nothing asks it for one yet. */
public final class KindSupplier {
    public final int kind;

    public KindSupplier(int kind) {
        this.kind = kind;
    }
}
