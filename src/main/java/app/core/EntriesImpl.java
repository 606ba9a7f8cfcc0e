package app.core;

import java.util.AbstractList;

/** The list of an enum's constants, over the array of its values. */
public final class EntriesImpl<E extends Enum<E>> extends AbstractList<E> implements ScreenEntries<E> {
    private final E[] values;

    public EntriesImpl(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
