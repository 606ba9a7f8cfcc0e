/*
 * Gives one shared TypedMap instance whose get answers null for every key.
 */
package app.core;

/**
 * The shared TypedMap without entries.
 */
public final class EmptyTypedMap extends TypedMapBase {
    public static final EmptyTypedMap INSTANCE = new EmptyTypedMap();

    private EmptyTypedMap() {
    }

    @Override
    public Object get(TypedMapKey key) {
        return null;
    }
}
