package app.core;

/** The stored reference of a launcher item (its key: index and kind), as the most-used list keeps it. */
public final class IconFile {
    public final ComponentFolder key;

    public IconFile(ComponentFolder key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconFile && ((IconFile) other).key.index == key.index && ((IconFile) other).key.kind == key.kind;
    }

    @Override
    public int hashCode() {
        return key.index * 31 + key.kind;
    }
}
