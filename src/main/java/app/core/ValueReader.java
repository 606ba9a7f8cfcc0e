package app.core;

import android.content.res.TypedArray;

/** Reads values: positional arguments of a recorded operation, and id attributes of a styled array. */
public final class ValueReader {
    private final Object[] values;

    public ValueReader(Object... values) {
        this.values = values;
    }

    public final Object get(int index) {
        return values[index];
    }

    /** A resource reference gives its id; otherwise the attribute's int value, or -1 when it has none. */
    public static int readDimension(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, -1);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
