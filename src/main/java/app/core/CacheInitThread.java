/*
 * Runs cache initialization on a background thread named "ExoPlayer:SimpleCacheInit": while
 * holding the cache's monitor, it opens the condition variable and then calls
 * MediaCache.initialize on the cache.
 */
package app.core;

import android.os.ConditionVariable;

/**
 * A thread that initializes the cache.
 */
public final class CacheInitThread extends Thread {

  public final MediaCache cache;
  public final ConditionVariable initialized;

  public CacheInitThread(MediaCache cache, ConditionVariable initialized) {
    super("ExoPlayer:SimpleCacheInit");
    this.cache = cache;
    this.initialized = initialized;
  }

  @Override
  public void run() {
    synchronized (cache) {
      // The condition is opened before initialize runs, but other code synchronizing on the cache
      // still blocks until initialization returns.
      initialized.open();
      MediaCache.initialize(cache);
      cache.lockObject.getClass();
    }
  }
}
