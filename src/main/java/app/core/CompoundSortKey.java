/*
 * Orders entries by two keys taken from each entry's sort value, one after the other, and breaks
 * any remaining tie with the entries' own rank comparator. A sorted collection of these keys
 * therefore gets a three-level order.
 */
package app.core;

public final class CompoundSortKey implements Comparable {

    public final AppEntry item;
    public final SortValue sortValue;

    public CompoundSortKey(AppEntry primaryItem, SortValue secondaryKey) {
        this.item = primaryItem;
        this.sortValue = secondaryKey;
    }

    @Override
    public final int compareTo(Object o) {
        // Comparing against anything other than a CompoundSortKey throws ClassCastException.
        CompoundSortKey other = (CompoundSortKey)o;
        SortValue otherExtra = other.sortValue;

        ActionFunction[] keyProviders = {PrimaryKeyKind.SORT_KEY, SecondaryKeyKind.SORT_KEY};
        int comparison = 0;

        // Compare by the sort value's keys first, then fall back to the items' order.
        for (ActionFunction keyProvider : keyProviders) {
            Comparable thisKey = (Comparable)keyProvider.invoke(this.sortValue);
            Comparable otherKey = (Comparable)keyProvider.invoke(otherExtra);
            // Kotlin's compareValues places a null key before any non-null key.
            comparison = kotlin.comparisons.ComparisonsKt.compareValues(thisKey, otherKey);
            if (comparison != 0) {
                break;
            }
        }

        if (comparison != 0) {
            return comparison;
        }

        AppEntry.Companion.getClass();
        return AppEntry.rankHigh.compare(this.item, other.item);
    }
}
