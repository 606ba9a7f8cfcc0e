/*
 * Holds one shared PoolCache, built once at class load with ProviderSwitch(20).
 */
package app.core;

public abstract class PoolHolder {

  public static final PoolCache cache = new PoolCache(new ProviderSwitch(20));

}
