package app.core;

import java.util.List;

/** Kotlin's shared empty list (emptyList()), the start value of lists that are replaced when filled. */
public final class EmptyListInstance {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListInstance() {
    }
}
