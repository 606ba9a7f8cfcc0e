/*
 * Exposes one shared constant key, built once by passing a BillingConfig to DrmSchemeList.create.
 */
package app.core;

public interface Dispatchers2 {
    public static final ConfigType2 dispatchKey = DrmSchemeList.create(new BillingConfig(22));
}
