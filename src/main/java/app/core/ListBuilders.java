package app.core;

import java.util.Collections;
import java.util.List;

/** Builds a list: a growable one first, then its items as a read-only list (Kotlin's buildList). */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static GrowableList newBuilder() {
        return new GrowableList();
    }

    public static List build(GrowableList list) {
        return Collections.unmodifiableList(list);
    }
}
