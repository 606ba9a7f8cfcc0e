/*
 * A stored-item key that compares by id and type together, so it can serve as a hash map key.
 */
package app.core;

/** A stored item: its id and its type. */
public final class ItemKey implements ValueType {
    public final int id;
    public final int type;

    public ItemKey(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && ((ItemKey) other).id == id && ((ItemKey) other).type == type;
    }

    @Override
    public int hashCode() {
        // Example: id 2 and type 5 hash to 67; other pairs may share a hash, and equals tells them
        // apart.
        return 31 * id + type;
    }
}
