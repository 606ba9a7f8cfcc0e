package app.core;

import kotlin.text.StringsKt;

/** Path names: the part after the last delimiter (Kotlin's substringAfterLast). */
public final class PathNames {
    private PathNames() {
    }

    /** What follows the last delimiter in path; missing when there is none. */
    public static String lastSegment(char delimiter, String path, String missing) {
        return StringsKt.substringAfterLast(path, delimiter, missing);
    }
}
