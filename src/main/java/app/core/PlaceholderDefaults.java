/*
 * Holds one shared ComponentRegistry, built once at class load by installBindings on
 * ModuleHandler(6).
 */
package app.core;

public abstract class PlaceholderDefaults {
    public static final ComponentRegistry defaultPlaceholder = ComponentRegistryKt.installBindings(new ModuleHandler(6));

    public static final ComponentRegistry getDefaultPlaceholder() {
        return defaultPlaceholder;
    }

}
