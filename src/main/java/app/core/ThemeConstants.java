/*
 * Holds the constant NONE, set to zero in a static initializer.
 */
package app.core;

public abstract class ThemeConstants {
    public static final int NONE;

    static {
        NONE = 0;
        ThemeConstants.class.getClassLoader();
    }
}
