package app.core;

import java.util.Set;

/** Kotlin's shared empty set (emptySet()), the start value of sets that are replaced when filled. */
public final class EmptySetInstance {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetInstance() {
    }
}
