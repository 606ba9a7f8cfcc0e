package app.core;

/**
 * How well a search query matched: primary is the rank of the kind of match (0 best), secondary the
 * offset where it matched. Keys compare primary first, then secondary.
 */
public final class SortValue {
    public final int primary;
    public final int secondary;

    public SortValue(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SortValue)) return false;
        SortValue that = (SortValue) other;
        return primary == that.primary && secondary == that.secondary;
    }

    @Override
    public int hashCode() {
        return primary * 31 + secondary;
    }

    @Override
    public String toString() {
        return "SortValue(primary=" + primary + ", secondary=" + secondary + ")";
    }
}
