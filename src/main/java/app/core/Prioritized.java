package app.core;

/**
 * A list item that a diffing adapter can compare: whether two stand for the same item, whether their
 * content is the same, their order, and the layout that shows them. Implementations name the first
 * two and the layout differently (isSameItem or areItemsTheSame, sameContentAs or contentsAreTheSame,
 * getLayoutResId or getLayoutRes); each name hands on to the other until it reaches the overridden one.
 */
public interface Prioritized extends Comparable {

    @Override
    int compareTo(Object other);

    default boolean isSameItem(Object other) {
        return areItemsTheSame(other);
    }

    default boolean areItemsTheSame(Object other) {
        return isSameItem(other);
    }

    default boolean sameContentAs(Object other) {
        return contentsAreTheSame(other);
    }

    default boolean contentsAreTheSame(Object other) {
        return sameContentAs(other);
    }

    default int getLayoutResId() {
        return getLayoutRes();
    }

    default int getLayoutRes() {
        return getLayoutResId();
    }

    default boolean sameAs(Prioritized other) {
        return isSameItem(other);
    }

    default boolean sameContent(Prioritized other) {
        return sameContentAs(other);
    }
}
