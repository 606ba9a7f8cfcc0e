/*
 * Holds one SharedInstances and one SecondaryInstance, both created when the class initializes.
 */
package app.core;

public final class SharedInstances {
   public static final SharedInstances instance = new SharedInstances();
   public static final SecondaryInstance secondary = new SecondaryInstance();
}
