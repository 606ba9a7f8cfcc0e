package app.core;

/**
 * A stored item as an index (its id) and a kind (its type: 0 an app, 2 a shortcut...): the key of
 * a launcher item. Callers also read the index as id, value, userId or subId (24 bits) and the kind as
 * componentId, type or flags (8 bits); {@link #packed()} joins the two into one int.
 */
public class ComponentFolder {
    public final int index;
    public final int id;
    public final int value;
    public final int kind;
    public final int userId;
    public final int componentId;
    public final int subId;
    public final int type;
    public final int flags;

    public ComponentFolder(int index, int kind) {
        this.index = index;
        this.id = index;
        this.value = index;
        this.kind = kind;
        this.userId = index;
        this.componentId = kind;
        this.subId = index;
        this.type = kind;
        this.flags = kind;
    }

    /** A stored row's key from its row id (an App row's long id). */
    public ComponentFolder(long id, int kind) {
        this((int) id, kind);
    }

    /** The type in the top byte, the sub id below it. */
    public final int packed() {
        return (type << 24) | subId;
    }

    /** The id (ScrollToItemInfo hashes by it). */
    public final int getId() {
        return id;
    }

    /** The key's hash (ShortcutGroup combines it). */
    public final int computeHash() {
        return hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentFolder && ((ComponentFolder) other).index == index
                && ((ComponentFolder) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return 31 * index + kind;
    }

    @Override
    public String toString() {
        return "ComponentFolder(index=" + index + ", kind=" + kind + ")";
    }
}
