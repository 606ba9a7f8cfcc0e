/*
 * Holds one shared ProviderImpl, created when the class loads.
 */
package app.core;

public abstract class ProviderHolder {
   public static final ProviderImpl instance = new ProviderImpl();

}
