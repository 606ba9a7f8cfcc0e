/*
 * Base for list types whose editing methods (add, insert, set, removeAt, removeAll) return an
 * ImmutableList. The query methods are built on the subclass's indexOf and listIterator. copyOf
 * fills the subclass's builder, and subList returns a SubListView over this list.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends AbstractItemList {

    public abstract ImmutableList add(Object obj);

    public abstract ListBuilder builder();

    @Override // java.util.List
    public final boolean contains(Object obj) {
        // Membership is delegated to indexOf, where -1 means absent, so null handling follows the
        // subclass.
        return indexOf(obj) != -1;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // An empty argument is contained trivially, so true is returned before any iteration.
        if ((collection instanceof Collection) && collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result holds what builder() starts with plus every element of the given collection, in
     * its iteration order.
     */
    public ImmutableList copyOf(Collection collection) {
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract ImmutableList insert(int i, Object obj);

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        return new SubListView(this, i, i2);
    }

    public abstract ImmutableList removeAll(ElementPredicate elementPredicate);

    public abstract ImmutableList removeAt(int i);

    public abstract ImmutableList set(int i, Object obj);

    public ImmutableList() {
        super(0);
    }
}
