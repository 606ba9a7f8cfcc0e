/*
 * Holds one static SharedCache, built from LocalProviderKind.NULL_VALUE when the class loads.
 */
package app.core;

public abstract class DefaultsHolder2 {
    public static final SharedCache defaults = new SharedCache(LocalProviderKind.NULL_VALUE);
}
