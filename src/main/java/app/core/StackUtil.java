package app.core;

import java.util.List;

/** Reading a list used as a stack. */
public final class StackUtil {
    private StackUtil() {
    }

    /** The element n places from the end (1 is the top). */
    public static Object fromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
