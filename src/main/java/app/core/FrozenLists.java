package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A copy of a list that no one can change. */
public final class FrozenLists {
    private FrozenLists() {
    }

    public static <T> List<T> copyOf(List<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }
}
