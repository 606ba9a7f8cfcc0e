/*
 * Exposes one shared AnimationProperty instance through INSTANCE.
 */
package app.core;

public final class SharedHolder extends AnimationProperty {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
