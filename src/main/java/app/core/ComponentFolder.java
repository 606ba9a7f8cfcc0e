package app.core;

/**
 * A stored item as an index (its id) and a kind (its type: 0 an app, 2 a shortcut...). Callers
 * also read the index as userId and the kind as componentId.
 */
public final class ComponentFolder {
    public final int index;
    public final int kind;
    public final int userId;
    public final int componentId;

    public ComponentFolder(int index, int kind) {
        this.index = index;
        this.kind = kind;
        this.userId = index;
        this.componentId = kind;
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
