/*
 * Holds the default mode 0; the static block reads ClassAdapterRegistry.INSTANCE, so that class is
 * initialized along with this one.
 */
package app.core;

public abstract class FlagDefaults {
    public static final int DEFAULT_MODE = 0;
    static { ClassAdapterRegistry kv = ClassAdapterRegistry.INSTANCE; }
}
