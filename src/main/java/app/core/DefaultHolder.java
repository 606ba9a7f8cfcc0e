/*
 * Holds one shared, stateless instance that is created when the class loads.
 */
package app.core;

public final class DefaultHolder {

   public static final DefaultHolder instance = new DefaultHolder();

}
