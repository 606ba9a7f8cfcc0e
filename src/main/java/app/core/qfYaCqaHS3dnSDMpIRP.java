package app.core;

import java.util.Collection;

/** Adds every element of an iterable to a collection (Kotlin's MutableCollection.addAll). */
public final class qfYaCqaHS3dnSDMpIRP {
    private qfYaCqaHS3dnSDMpIRP() {
    }

    public static boolean LQJMD2o9oX36CyYHx(Collection collection, Iterable elements) {
        return MutableCollectionUtils.addAll(collection, elements);
    }
}
