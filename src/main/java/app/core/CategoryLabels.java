package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Labels of the app categories. Not here yet: the container handle (koinScope, of a type not written
 * yet) and the display name of a category key (formatLabel), whose behaviour no file shows.
 */
public final class CategoryLabels {
    private CategoryLabels() {
    }

    /**
     * The labels of items joined with ", ", at most limit of them; more are cut off with truncated ("..."
     * when null), as Kotlin's joinToString.
     */
    public static String buildSummary(Iterable items, int limit, CharSequence truncated, Function1 transform) {
        return CollectionsKt.joinToString(items, ", ", "", "", limit, truncated == null ? "..." : truncated, transform);
    }
}
