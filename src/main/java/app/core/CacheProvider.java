/*
 * Shares one CacheStore through a singleton Supplier: the store is wrapped in a LazyHolder when
 * the provider is built, and get returns the holder's value cast to CacheStore.
 */
package app.core;

public final class CacheProvider implements Supplier {
  public static final CacheProvider instance = new CacheProvider();

  public final LazyHolder holder = new LazyHolder(new CacheStore());

  @Override
  public final Object get() {
    return (CacheStore)holder.value;
  }
}
