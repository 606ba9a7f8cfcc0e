/*
 * Lifecycle listener with two behaviours, chosen by the kind that each constructor fixes. Kind 0
 * restores a saved Bundle under its key when the owner starts, then removes that bundle; on
 * destroy it unregisters itself and drops the key. Kind 1 launches an observer coroutine on
 * create. On start it drains a dispatcher's queued continuations, if that has not already
 * happened, and releases the gate's pending callback. On stop it marks the gate pending, and on
 * destroy it closes the gate. The four Object fields hold different types for each kind, so every
 * cast in onSelectionChanged must match the constructor that set kind.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public final class SavedStateObserver implements SelectionListener {
   /**
    * Set to 0 or 1 by the constructors; any value other than 0 takes the default branch, which
    * carries the kind 1 behaviour.
    */
   public final int kind;
   public final Object savedStateRegistry;
   public final Object key;
   public final Object restorer;
   public final Object lifecycle;

   public SavedStateObserver(ListHolder holder, String key, SyncCallback restorer, LifecycleRegistry lifecycle) {
      this.kind = 0;
      this.savedStateRegistry = holder;
      this.key = key;
      this.restorer = restorer;
      this.lifecycle = lifecycle;
   }

   /**
    * For kind 1 the fields hold other roles: key holds the scope, restorer the dispatcher,
    * lifecycle the gate and savedStateRegistry the settings.
    */
   public SavedStateObserver(Scope scope, FrameDispatcher dispatcher, Gate gate, SettingsHolder settings) {
      this.kind = 1;
      this.key = scope;
      this.restorer = dispatcher;
      this.lifecycle = gate;
      this.savedStateRegistry = settings;
   }

   @Override
   public final void onSelectionChanged(LifecycleOwner owner, LifecycleEvent event) {
      switch (this.kind) {
         case 0:
            ListHolder holder = (ListHolder) this.savedStateRegistry;
            Map savedBundles = holder.savedBundles;
            String requestKey = (String) this.key;
            if (event == LifecycleEvent.ON_START) {
               Bundle bundle = (Bundle) savedBundles.get(requestKey);
               if (bundle != null) {
                  ((SyncCallback) this.restorer).restore(bundle, requestKey);
                  // The bundle is removed once restored, so a later ON_START for the same key
                  // finds nothing and does not restore again.
                  savedBundles.remove(requestKey);
                  ListHolder.setStatus(2);
               }
            }

            if (event == LifecycleEvent.ON_DESTROY) {
               ((LifecycleRegistry) this.lifecycle).removeObserver(this);
               holder.keys.remove(requestKey);
            }
            break;
         default:
            PendingCallback callback = null;
            switch (event) {
               case ON_CREATE:
                  // Starts the observer coroutine in the stored scope, passing it the settings,
                  // the gate, the owner and this observer.
                  CoroutineLauncher.launch(
                     (Scope) this.key, null, 4, new ObserverCoroutine((SettingsHolder) this.savedStateRegistry, (Gate) this.lifecycle, owner, this, null, 0), 1
                  );
                  break;
               case ON_START:
                  FrameDispatcher dispatcher = (FrameDispatcher) this.restorer;
                  // The dispatcher may be null; in that case only the gate is handled on start.
                  if (dispatcher != null) {
                     DispatchQueue queue = (DispatchQueue) dispatcher.delegate;
                     Object lock = queue.lock;
                     synchronized (lock) {
                        boolean dispatched;
                        // The same monitor is already held by the outer block, so this inner
                        // synchronized re-enters it without blocking.
                        synchronized (queue.lock) {
                           dispatched = queue.dispatched;
                        }

                        // Once dispatched is true, later ON_START events skip the drain.
                        if (!dispatched) {
                           // Swaps the two lists: the old pending list is resumed and cleared,
                           // then stays as queued, while the old queued list becomes pending.
                           ArrayList list = (ArrayList) queue.pending;
                           queue.pending = (ArrayList) queue.queued;
                           queue.queued = list;
                           queue.dispatched = true;
                           int size = list.size();
                           int i = 0;

                           // The size is read before the loop, so only the items present at the
                           // swap are resumed in this pass.
                           while (i < size) {
                              Object item = list.get(i);
                              int next = i + 1;
                              ((Continuation2) item).resume(Unit.INSTANCE);
                              i = next;
                           }

                           list.clear();
                        }
                     }
                  }

                  Gate gate = (Gate) this.lifecycle;
                  // The callback is taken while gate.lock is held but invoked after the lock is
                  // released.
                  synchronized (gate.lock) {
                     if (gate.pending) {
                        gate.pending = false;
                        callback = gate.takeCallback();
                     }
                  }

                  // The callback stays null unless the gate was pending at this ON_START.
                  if (callback != null) {
                     Unit unit = Unit.INSTANCE;
                     ((CallbackContinuation) callback).onResult(unit);
                  }
                  break;
               case ON_STOP:
                  Gate stoppedGate = (Gate) this.lifecycle;
                  synchronized (stoppedGate.lock) {
                     // Marks the gate pending so that the next ON_START takes and runs its
                     // callback.
                     stoppedGate.pending = true;
                     break;
                  }
               case ON_DESTROY:
                  ((Gate) this.lifecycle).close();
                  break;
               // These events need no action for kind 1.
               case ON_PAUSE:
               case ON_RESUME:
               case ON_ANY:
                  break;
               default:
                  // Any other event value is reported as an error.
                  ErrorLog.report();
            }
      }
   }
}
