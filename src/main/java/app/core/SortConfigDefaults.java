/*
 * Holds one shared SortConfig, built once when the class loads from SortDefaults.DEFAULT with its
 * flag set to false.
 */
package app.core;

public abstract class SortConfigDefaults {
    public static final SortConfig defaultConfig;

    static {
        SortDefaults sortDefaults = SortDefaults.DEFAULT;
        defaultConfig = new SortConfig(-1759434350, false, sortDefaults);
    }
}
