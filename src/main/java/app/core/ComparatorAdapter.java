package app.core;

import java.util.Comparator;
import java.util.Map;

/**
 * A Comparator built by kind over the object that it is given. Kind 0 orders the first characters of
 * section titles by the alphabet of a CharacterSortKey (its lookup: each listed character's place,
 * compared in lower case); listed characters come before all others, which keep their char order.
 * Kind 5 orders by the Comparator that it is given (ItemSorter's default order); kind 6 by the int that a
 * BiCallable answers for the two.
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 5) {
            return ((Comparator) target).compare(a, b);
        }
        if (kind == 6) {
            // The two-argument function's answer (MostUsedAppsTask: ActionDispatcher 20, by descending rank).
            return ((Number) ((BiCallable) target).dispatch(a, b)).intValue();
        }
        if (kind != 0) {
            throw new UnsupportedOperationException("ComparatorAdapter kind " + kind + " is not written");
        }
        Map lookup = ((CharacterSortKey) target).lookup;
        Integer placeA = (Integer) lookup.get(Character.toLowerCase((Character) a));
        Integer placeB = (Integer) lookup.get(Character.toLowerCase((Character) b));
        if (placeA != null && placeB != null) {
            return placeA.compareTo(placeB);
        }
        if (placeA != null) {
            return -1;
        }
        if (placeB != null) {
            return 1;
        }
        return Character.compare((Character) a, (Character) b);
    }
}
