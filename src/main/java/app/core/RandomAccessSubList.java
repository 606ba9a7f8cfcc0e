/*
 * Adds the RandomAccess marker to BaseSubList, passing each constructor argument straight to it
 * and adding no behavior.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends BaseSubList implements RandomAccess {
    public RandomAccessSubList(MapMultimap mapMultimap, Object obj, List list, BaseSubList baseSubList) {
        super(mapMultimap, obj, list, baseSubList);
    }
}
