/*
 * Holds one shared composition local, reached through its static field; the private constructor
 * keeps the class from being instantiated.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local whose default DefinitionFactory2 17 makes (false). */
public final class LocalDefaults {
    /**
     * Being static, a newly provided value recomposes the whole provided subtree, not only its
     * readers.
     */
    public static final ProvidableCompositionLocal<Object> local =
            CompositionLocalKt.staticCompositionLocalOf(() -> new DefinitionFactory2(17).create());

    private LocalDefaults() {
    }
}
