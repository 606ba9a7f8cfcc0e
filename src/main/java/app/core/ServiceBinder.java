/*
 * Binds and unbinds Android services through a lazily created process-wide instance that records
 * each bound ServiceConnection in a concurrent map keyed by the connection itself. bindService
 * forwards to bindServiceInternal, which refuses packages flagged as stopped, records the
 * connection before calling Context.bindService and drops the record if binding fails.
 * unbindService uses the recorded entry when present and removes it whatever happens.
 * BoundConnection instances skip the map on both paths. A second constructor instead wraps an ICU
 * Transliterator used by transliterate2.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.icu.text.Transliterator;
import android.os.Build;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder implements TransliteratorApi {
   public final Object bindings;
   /**
    * volatile lets the unlocked read in getInstance see a fully built instance published by
    * another thread.
    */
   public static volatile ServiceBinder sInstance;
   public static final Object LOCK = new Object();

   @SuppressWarnings({"unchecked", "TypeIntersectionCanBeUsed", "TypeIntersectionCanBeNarrowed"})
   public ServiceBinder() {
      // Each key maps to itself; the map only records which connections this binder has bound.
      bindings = new ConcurrentHashMap<ServiceConnection, ServiceConnection>();
   }

   /**
    * bindings then holds the Transliterator used by transliterate2 instead of a connection map.
    */
   public ServiceBinder(Transliterator bindings) {
      this.bindings = bindings;
   }

   public static ServiceBinder getInstance() {
      if (sInstance == null) {
         synchronized (LOCK) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (sInstance == null) {
               sInstance = new ServiceBinder();
            }
         }
      }

      ServiceBinder binder = sInstance;
      BinderUtil.checkNotNull(binder);
      return binder;
   }

   public boolean bindService(Context context, Intent intent, ServiceConnection connection, int size) {
      // Labels the call with the caller's class name and passes no executor, so the three-argument
      // Context.bindService overload is taken on every SDK level.
      return this.bindServiceInternal(context, context.getClass().getName(), intent, connection, size, null);
   }

   public void unbindService(Context context, ServiceConnection connection) {
      @SuppressWarnings("TypeIntersectionCanBeUsed")
      final ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings =
              (ConcurrentHashMap<ServiceConnection, ServiceConnection>) this.bindings;
      // BoundConnection instances are never tracked, so they go straight to Context.unbindService;
      // other connections take the tracked path only when the map holds them.
      if (!(connection instanceof BoundConnection) && bindings.containsKey(connection)) {
         try {
            @SuppressWarnings("TypeIntersectionCanBeUsed")
            ServiceConnection originalConnection = bindings.get(connection);
            try {
               // Unbind errors are swallowed, and the finally block drops the entry even if
               // unbinding throws, so a later bind with the same connection starts fresh.
               context.unbindService(originalConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex2) {
               RuntimeException ignored = ex2;
            }
         } finally {
            bindings.remove(connection);
         }
      } else {
         try {
            context.unbindService(connection);
         } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // ignore
         }
      }
   }

   /**
    * count is passed through unchanged as the flags argument of Context.bindService.
    */
   public boolean bindServiceInternal(Context context, String className, Intent intent, ServiceConnection serviceConnection, int count, Executor executor) {
      @SuppressWarnings({"TypeIntersectionCanBeUsed", "unchecked", "TypeIntersectionCanBeNarrowed"})
      final ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings =
              (ConcurrentHashMap<ServiceConnection, ServiceConnection>) this.bindings;
      ComponentName component = intent.getComponent();
      if (component != null) {
         String packageName = component.getPackageName();
         if ("com.google.android.gms".equals(packageName)) {
            // ignore
         }

         // A package that cannot be found does not stop the call; binding is still attempted.
         try {
            // 0x200000: the target package is in the stopped state
            if ((ProviderHolder2.getProvider(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
               return false;
            }
         } catch (PackageManager.NameNotFoundException e) {
            // ignore
         }
      }

      if (!(serviceConnection instanceof BoundConnection)) {
         @SuppressWarnings("TypeIntersectionCanBeUsed")
         ServiceConnection previous = bindings.putIfAbsent(serviceConnection, serviceConnection);
         if (previous != null && serviceConnection != previous) {
            String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
               serviceConnection, className, intent.getAction());
         }

         boolean success = false;
         try {
            // noinspection StatementWithEmptyBody
            if (executor == null) {
               // ignore
            }
            // The executor overload exists only from Android Q (API 29); earlier versions, or a
            // null executor, use the three-argument overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
               success = context.bindService(intent, serviceConnection, count);
            } else {
               success = context.bindService(intent, count, executor, serviceConnection);
            }
         } finally {
            // If binding returned false or threw, remove(key, value) drops the entry only while it
            // still maps to this connection.
            if (!success) {
               bindings.remove(serviceConnection, serviceConnection);
            }
         }

         return success;
      } else {
         // noinspection StatementWithEmptyBody
         if (executor == null) {
            // ignore
         }

         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
            return context.bindService(intent, serviceConnection, count);
         } else {
            return context.bindService(intent, count, executor, serviceConnection);
         }
      }
   }

   @Override
   public String transliterate2(String string) {
      // Requires the Transliterator constructor; delegates straight to ICU
      // Transliterator.transliterate.
      return ((Transliterator) bindings).transliterate(string);
   }
}
