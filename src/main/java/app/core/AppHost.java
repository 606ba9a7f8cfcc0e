/*
 * Builds the host's per-context state. It first resolves a shared configuration, falling back to a
 * process-wide SingletonHolder that is created under a lock when missing, and then creates the
 * content helper, a lazily started task and an empty listener list. The SingletonHolder gets a
 * ServiceChecker only when the current version is at least VersionInfo.MINIMUM and the checker
 * reports it is available.
 */
package app.core;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class AppHost implements HostContract {
   public final ContentHelper holder;
   public Boolean cachedFlag;
   public final LazyValue job;
   public final Context context;
   public final ListenerList pool;

   public AppHost(Context context) {
      this.context = context;
      // A configuration from ConfigHolder wins, and the singleton path runs only when that value
      // is null.
      CachedConfig config = (CachedConfig)ConfigHolder.instance.getValue();
      if (config == null) {
         // Lazily create the shared holder under its lock (double-checked).
         if (SingletonHolder.instance == null) {
            ReentrantLock lock = SingletonHolder.lock;
            lock.lock();
            try {
               // The value is checked again after taking the lock, so two threads that both passed
               // the first check create only one holder.
               if (SingletonHolder.instance == null) {
                  ServiceChecker checker = null;
                  try {
                     VersionInfo version = VersionProvider.current();
                     if (version != null) {
                        VersionInfo minimum = VersionInfo.MINIMUM;
                        // Versions are compared as BigInteger codes, so a code equal to the
                        // minimum passes.
                        if (((BigInteger)version.code.getValue()).compareTo((BigInteger)minimum.code.getValue()) >= 0) {
                           ServiceChecker candidate = new ServiceChecker(context);
                           if (candidate.isAvailable()) {
                              checker = candidate;
                           }
                        }
                     }
                  } catch (Throwable ignored) {
                     // Any failure leaves the holder without a checker.
                  }
                  // The holder is created even when checker is still null, so later callers see a
                  // non-null instance and skip the lock.
                  SingletonHolder.instance = new SingletonHolder(checker);
               }
            } finally {
               lock.unlock();
            }
         }
         config = SingletonHolder.instance;
      }

      ArrayHelpers.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
      Initializer.initialize();
      this.holder = new ContentHelper(11, config);
      this.job = LazyFactory.lazy(3, new TaskDispatcher2(25, this));
      this.pool = new ListenerList();
   }
}
