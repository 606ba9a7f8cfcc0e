/*
 * Turns a set of Deferred providers into a set of their values on the first get, then returns a
 * read-only view of that set. The null check on the volatile resolved field, repeated under the
 * lock, lets only one thread resolve, and pending is dropped afterwards.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetHolder implements Deferred {
   public volatile Set pending;
   public volatile Set resolved;

   @Override
   public final Object get() {
      // the pending providers are resolved once, on first access
      if (resolved == null) {
         synchronized (this) {
            if (resolved == null) {
               resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
               synchronized (this) {
                  for (Deferred provider : (Set<Deferred>) pending) {
                     resolved.add(provider.get());
                  }
                  pending = null;
               }
            }
         }
      }
      return Collections.unmodifiableSet(resolved);
   }
}
