package app.core;

/**
 * Orders items by group, then by position within the group; two keys are equal when both parts
 * are. A key made from a group alone has position 0.
 */
public final class SortKey implements Comparable<SortKey> {
    public final int group;
    public final int position;

    public SortKey(int group) {
        this(group, 0);
    }

    public SortKey(int group, int position) {
        this.group = group;
        this.position = position;
    }

    @Override
    public int compareTo(SortKey other) {
        int byGroup = Integer.compare(group, other.group);
        return byGroup != 0 ? byGroup : Integer.compare(position, other.position);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SortKey)) return false;
        SortKey key = (SortKey) other;
        return group == key.group && position == key.position;
    }

    @Override
    public int hashCode() {
        return group * 31 + position;
    }

    @Override
    public String toString() {
        return "SortKey(group=" + group + ", position=" + position + ")";
    }
}
