package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local whose default DefinitionFactory2 14 makes (the DialogHelper object). */
public final class LocalOwners {
    public static final ProvidableCompositionLocal<Object> local =
            CompositionLocalKt.staticCompositionLocalOf(() -> new DefinitionFactory2(14).create());

    private LocalOwners() {
    }
}
