package app.core;

import androidx.compose.runtime.Composer;

/** What a composition's remembered slot holds while nothing is stored in it (Compose's Composer.Empty). */
public final class FormatMarker {
    public static final Object INSTANCE = Composer.Companion.getEmpty();

    private FormatMarker() {
    }
}
