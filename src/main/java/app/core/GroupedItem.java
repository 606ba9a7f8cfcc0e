/*
 * Items carry a group and a sequence number and can be ranked by both.
 */
package app.core;

public interface GroupedItem extends Comparable {
    int getGroup();

    int getSequence();

    // Orders by group first, then by sequence.
    default int compareOrder(GroupedItem other) {
        int groupCompare = MathUtils.compare(getGroup(), other.getGroup());
        // Sequence decides only when the groups compare equal.
        return (groupCompare != 0) ? groupCompare : EqualityUtils.compare(getSequence(), other.getSequence());
    }
}
