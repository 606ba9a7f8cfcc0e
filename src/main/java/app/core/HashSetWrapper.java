package app.core;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/** A Set over an ElementSet, so that LambdaDispatcher 7 can read its table directly. */
public final class HashSetWrapper extends AbstractSet<Object> {
    public final ElementSet table;

    public HashSetWrapper(ElementSet table) {
        this.table = table;
    }

    @Override
    public boolean add(Object element) {
        return table.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(table.keys).subList(0, table.size).iterator();
    }

    @Override
    public int size() {
        return table.size;
    }
}
