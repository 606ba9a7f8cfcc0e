/*
 * Holds one shared instance of an otherwise empty class.
 */
package app.core;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
