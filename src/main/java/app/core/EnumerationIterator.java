/*
 * Adapts a legacy Enumeration to the Iterator interface: hasNext and next call straight through,
 * and remove keeps Iterator's default, which throws UnsupportedOperationException.
 */
package app.core;

import java.util.Enumeration;
import java.util.Iterator;

/** Walks an Enumeration as an Iterator. */
public final class EnumerationIterator implements Iterator<Object> {
    private final Enumeration<?> enumeration;

    public EnumerationIterator(Enumeration<?> enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public Object next() {
        return enumeration.nextElement();
    }
}
