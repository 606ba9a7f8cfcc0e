package app.core;

/** One context key; each key is a single shared instance, and its number tells the keys apart. */
public final class KeyHolder implements ContextKey {
    public final int id;

    public KeyHolder(int id) {
        this.id = id;
    }
}
