package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Labels of the app categories. Not here yet: the container handle (koinScope, of a type not written
 * yet).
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

    /** buildSummary under the name that the app options sheet's folder tiles give it. */
    public static String join(Iterable items, int limit, CharSequence truncated, Function1 transform) {
        return buildSummary(items, limit, truncated, transform);
    }

    /**
     * The display name of a category key (ShortcutDataSource.getDisplayName). No file shows a table of
     * category names, so the name is the key itself, whatever the flag asks (a guess).
     */
    public static String formatLabel(String key, boolean flag) {
        return key;
    }
}
