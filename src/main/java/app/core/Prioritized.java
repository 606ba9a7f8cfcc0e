package app.core;

/**
 * A list item that a diffing adapter can compare: whether two stand for the same item, whether their
 * content is the same, and their order.
 */
public interface Prioritized extends Comparable {

    boolean isSameItem(Object other);

    boolean sameContentAs(Object other);

    @Override
    int compareTo(Object other);

    int getLayoutResId();

    default boolean sameAs(Prioritized other) {
        return isSameItem(other);
    }

    default boolean sameContent(Prioritized other) {
        return sameContentAs(other);
    }
}
