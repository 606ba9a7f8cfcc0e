package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared immutable empty list under an unrenamed name. */
public final class LXbWuDwOH8S9FbHM0mk extends AbstractList<Object> implements RandomAccess, Serializable {

    public static final LXbWuDwOH8S9FbHM0mk hB9augY62Ygx2T6Tu9yeBa8h5Fu = new LXbWuDwOH8S9FbHM0mk();

    private LXbWuDwOH8S9FbHM0mk() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
