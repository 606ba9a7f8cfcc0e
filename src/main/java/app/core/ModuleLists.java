package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The module providers that the service lookup finds, loaded once when first asked (ComponentFactory 14 and 15
 * build view-model definitions from them): the theme editor's (ComponentFactory 25) and the icon packs'
 * (ComponentFactory 26, none).
 */
public final class ModuleLists {
    public static final Lazy<Object> themeEditModules = LazyKt.lazy(new ComponentFactory(25));

    public static final Lazy<Object> iconPackModules = LazyKt.lazy(new ComponentFactory(26));

    private ModuleLists() {
    }
}
