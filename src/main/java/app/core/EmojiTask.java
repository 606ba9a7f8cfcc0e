/*
 * Runs one of many small deferred actions, chosen by an integer task type fixed at construction
 * and applied to a target object that each case casts to the type it expects. Type 0 builds emoji
 * metadata from a fetched font and reports the result through a callback. Other types restore
 * saved state, change view visibility or animation, save a recent-items list, drain a command
 * queue, update a network speed meter, and dispatch lifecycle or reference-change events. A type
 * paired with a target of the wrong class fails with a ClassCastException when run. Type 13 can
 * create and post a type 9 task to the queue's executor.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.topjohnwu.superuser.NoShellException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.locks.ReentrantLock;

public final class EmojiTask implements Runnable {
   /**
    * Selects the case in run: values 0 through 28 have their own case, and any other value falls
    * to the default, which treats target as a MarkedTask.
    */
   public final int taskType;

   /**
    * The object the chosen case acts on. Its runtime class must match the cast in that case.
    */
   public final Object target;

   public EmojiTask(int taskType, Object target) {
      this.taskType = taskType;
      this.target = target;
   }

   /**
    * Fetches the font, builds a Typeface and a mapped file buffer, turns them into a MetadataRepo,
    * and reports it to the worker's callback under the worker lock. Every path past the first
    * check ends in finish.
    */
   private final void loadFonts() {
      FontRequestWorker worker = (FontRequestWorker)this.target;
      synchronized(worker.lock) {
         // With no callback registered, nothing is fetched and finish is not called.
         if (worker.callback == null) {
            return;
         }
      }

      Throwable error;
      try {
         FontFetchResult result = worker.fetchFonts();
         int status = result.statusCode;
         // A status of 2 still reaches the throw below, since only 0 passes.
         if (status == 2) {
            synchronized(worker.lock) {
            }
         }

         // Any nonzero status becomes an exception that the catch below routes to onFailed. For
         // example, status 1 gives the message "fetchFonts result is not OK. (1)".
         if (status != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
         }

         MetadataRepo config;
         try {
            // Trace sections are nested and each is closed in a finally block, innermost first, so
            // the sections stay balanced when any step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            worker.priority.getClass();
            Context context = worker.context;
            FontFetchResult[] fonts = new FontFetchResult[]{result};
            TypefaceCompatHolder typefaceCompat = TypefaceCompatHolder.typefaceCompat;
            Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));

            Typeface typeface;
            try {
               typeface = typefaceCompat.createFromFontInfo(context, fonts, 0);
            } finally {
               Trace.endSection();
            }

            // MetadataRepo.create needs both the typeface and the mapped file, so a null for
            // either one fails the load.
            MappedByteBuffer mappedBuffer = CoordinateUtil.mapFile(worker.context, result.uri);
            if (mappedBuffer == null || typeface == null) {
               throw new RuntimeException("Unable to open file.");
            }

            try {
               Trace.beginSection("EmojiCompat.MetadataRepo.create");
               config = MetadataRepo.create(typeface, mappedBuffer);
            } finally {
               Trace.endSection();
            }
         } finally {
            Trace.endSection();
         }

         synchronized(worker.lock) {
            // The callback is read again under the lock instead of reusing the first check, so a
            // callback that is null by now receives nothing.
            EmojiCompat.MetadataRepoLoaderCallback callback = worker.callback;
            if (callback != null) {
               callback.onLoaded(config);
            }
         }

         worker.finish();
         return;
      } catch (Throwable t) {
         error = t;
      }

      synchronized(worker.lock) {
         EmojiCompat.MetadataRepoLoaderCallback callback = worker.callback;
         if (callback != null) {
            callback.onFailed(error);
         }
      }

      worker.finish();
   }

   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            this.loadFonts();
            return;
         }
         case 1: {
            StateRestoreTask task = (StateRestoreTask)this.target;
            StateHost host = task.host;
            Bundle bundle = task.savedState;
            // The bundle is dropped after the restore, so the task no longer holds it.
            host.registry.restore(bundle);
            task.savedState = null;
            return;
         }
         case 2: {
            // Only checks that every entry is a non-null GroupListener.
            ArrayList listeners = ((ListenerGroup)this.target).listeners;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
               Object listener = listeners.get(index);
               index++;
               ((GroupListener)listener).getClass();
            }
            return;
         }
         case 3: {
            ((ImageView)this.target).setVisibility(4);
            return;
         }
         case 4: {
            Callback callback = (Callback)this.target;
            // A null target is allowed here and simply does nothing.
            if (callback != null) {
               callback.accept2(null);
            }
            return;
         }
         case 5: {
            // hideAfterDelay's delayed show: the loader fades in.
            ((LoadingAnimationView)this.target).fadeIn();
            return;
         }
         case 6: {
            IdentityMatrix.close((ByteArrayInputStream)this.target);
            return;
         }
         case 7: {
            SemaphoreTask task = (SemaphoreTask)this.target;
            Semaphore semaphore = task.semaphore;
            ValueReceiver receiver = task.receiver;
            if (receiver != null) {
               boolean acquired = false;
               try {
                  // The permit is taken before reading the current value and delivering it, so
                  // deliveries are serialized with other holders of the semaphore. The release is
                  // guarded by acquired, so an interrupt while waiting never returns a permit that
                  // was not taken. The interrupt flag is set again for the caller.
                  semaphore.acquire();
                  acquired = true;
                  receiver.deliver(task.source.currentValue());
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
               } finally {
                  if (acquired) {
                     semaphore.release();
                  }
               }
            }
            return;
         }
         case 8: {
            ((ConfigLoader)this.target).load();
            return;
         }
         case 9: {
            CallbackHub hub = (CallbackHub)this.target;
            try {
               // If getShell throws NoShellException, the hub is never enqueued and nothing is
               // reported.
               hub.enqueue(TaskQueue2.getShell());
            } catch (NoShellException e) {
            }
            return;
         }
         case 10: {
            // Material's own post: the button is laid out and drawn again.
            ((MaterialButton)this.target).requestLayout();
            return;
         }
         case 11: {
            WeakRefTask task = (WeakRefTask)this.target;
            // If the weak reference has been cleared, the state change is ignored.
            MeterRef meterRef = (MeterRef)task.ref.get();
            if (meterRef != null) {
               int state = task.source.getState();
               NetworkSpeedMeter meter = meterRef.value;
               synchronized(meter) {
                  int previousState = meter.state;
                  // The update runs only when the stored state is 0 or forceUpdate is set, and the
                  // state has changed or no country code is known yet. Previous 0 and new 3
                  // passes. Previous 3 and new 5 without force is skipped.
                  if ((previousState == 0 || meter.forceUpdate) && (previousState != state || meter.countryCode == null)) {
                     meter.state = state;
                     // States 0, 1 and 8 are stored but trigger no report and no reset.
                     if (state != 1 && state != 0 && state != 8) {
                        if (meter.countryCode == null) {
                           Context context = meter.context;
                           String countryCode;
                           TelephonyManager telephonyManager;
                           String networkCountryIso;
                           // The network's country ISO is preferred. The default locale's country
                           // is used when the context, the service or the ISO is missing or empty.
                           // The code is resolved only once and kept.
                           if (context != null
                                 && (telephonyManager = (TelephonyManager)context.getSystemService("phone")) != null
                                 && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                              countryCode = CoordinateUtil.normalizeCountry(networkCountryIso);
                           } else {
                              countryCode = CoordinateUtil.normalizeCountry(Locale.getDefault().getCountry());
                           }
                           meter.countryCode = countryCode;
                        }

                        meter.pendingState = meter.mapState(state);
                        meter.clock.getClass();
                        long now = SystemClock.elapsedRealtime();
                        // The time since the last timestamp is reported only when pendingCount is
                        // positive. For example, lastTimestamp 10000 and now 12500 give 2500;
                        // otherwise 0 is sent.
                        meter.report(meter.pendingCount > 0 ? (int)(now - meter.lastTimestamp) : 0, meter.elapsedTotal, meter.pendingState);
                        meter.lastTimestamp = now;
                        // The accumulators and the sample buffer are reset after the report, so
                        // the next window starts from an empty state with no sort order set.
                        meter.elapsedTotal = 0L;
                        meter.maxLatency = 0L;
                        meter.lastLatency = 0L;
                        SlidingSamples samples = meter.buffer;
                        samples.samples.clear();
                        samples.sortOrder = -1;
                        samples.nextIndex = 0;
                        samples.totalWeight = 0;
                     }
                  }
               }
            }
            return;
         }
         case 12: {
            ((FloatingActionButton)this.target).setTranslationY(0.0F);
            return;
         }
         case 13: {
            Command command = (Command)this.target;
            // The command is wrapped in a type 12 hub. With a cached shell it is enqueued on this
            // thread. Otherwise a type 9 task obtains the shell on the executor and enqueues it
            // there.
            CallbackHub hub = new CallbackHub(12, command);
            TaskQueue2 queue = TaskQueue2.getCachedShell();
            if (queue != null) {
               hub.enqueue(queue);
            } else {
               TaskQueue2.executor.execute(new EmojiTask(9, hub));
            }
            return;
         }
         case 14: {
            ((CounterHolder)this.target).pendingIndex--;
            return;
         }
         case 15: {
            ((Animator)this.target).start();
            return;
         }
         case 16: {
            LifecycleTask task = (LifecycleTask)this.target;
            LifecycleDispatcher registry = task.registry;
            // ON_PAUSE is dispatched when pauseCount is zero and sets start. ON_STOP follows only
            // when start is set and startCount is zero, so a stop is never sent before a pause has
            // been dispatched by this task.
            if (task.pauseCount == 0) {
               task.start = true;
               registry.handleEvent(LifecycleEvent.ON_PAUSE);
            }
            if (task.startCount == 0 && task.start) {
               registry.handleEvent(LifecycleEvent.ON_STOP);
               task.stop = true;
            }
            return;
         }
         case 17: {
            ((ViewHolder)this.target).host.onRefresh();
            return;
         }
         case 18: {
            Adapter.refreshAdapter((Adapter)this.target);
            return;
         }
         case 19: {
            LiveDataHolder holder = (LiveDataHolder)this.target;
            boolean hasActiveObservers = holder.hasActiveObservers();
            // The flag is flipped before observers are considered, so it is set even when none are
            // active. A later run that finds it already set launches nothing.
            if (holder.posted.compareAndSet(false, true) && hasActiveObservers) {
               LaunchScope scope = holder.source.job;
               CoroutineLauncher.launch(scope, holder.dispatcher, 0, new LaunchBlock(holder, null, 0), 2);
            }
            return;
         }
         case 20: {
            SearchScreen screen = (SearchScreen)this.target;
            ArrayList pendingEvents = screen.pendingEvents;
            // Every loaded stack is scanned for app entries whose id is pending, and each match
            // adds that stack's position.
            Collection stacks = ((ItemEventBus)screen.eventBus).loadedItems.values();
            ArrayList positions = new ArrayList<>();
            for (ItemStack stack : (Collection<ItemStack>)stacks) {
               stack.getClass();
               for (int i = 0; i < stack.entries.size(); i++) {
                  StackEntry entry = (StackEntry)stack.entries.get(i);
                  entry.getClass();
                  if (entry instanceof AppEntry && pendingEvents.contains(entry.id)) {
                     // For example, a packed id of 0x02000005 gives the position (5, 2).
                     int packedId = stack.packedId;
                     // Low 24 bits and high 8 bits of the packed id.
                     positions.add(new StackPosition(0xffffff & packedId, packedId >>> 24));
                  }
               }
            }
            // The same list is passed to the observer and then cleared, so the observer must not
            // rely on it after this call.
            screen.dataObserver.onStacksChanged(pendingEvents, positions);
            screen.overlay.scrollToStackWidget();
            pendingEvents.clear();
            return;
         }
         case 21: {
            ((FadeHolder)this.target).view.animate().alpha(0.0F).setInterpolator(Interpolators.fadeOut).setDuration(250L);
            return;
         }
         case 22: {
            ListHost screen = (ListHost)this.target;
            // The adapter is detached before the view is removed from its container.
            screen.recyclerView.setAdapter(null);
            screen.container.removeView(screen.root);
            BitmapScaler.applyAdapter(screen.settingsState, null);
            return;
         }
         case 23: {
            RecentQueue recent = (RecentQueue)this.target;
            // Holding the deque's lock keeps it from changing while it is iterated. Each entry is
            // followed by the separator, the last one too, so "a" and "b" with "," give "a,b,".
            // commit writes on the calling thread.
            synchronized(recent.entries) {
               SharedPreferences.Editor editor = ((SharedPreferences)recent.prefs).edit();
               String key = (String)recent.key;
               StringBuilder builder = new StringBuilder();
               for (String entry : (ArrayDeque<String>)recent.entries) {
                  builder.append(entry);
                  builder.append((String)recent.separator);
               }
               editor.putString(key, builder.toString()).commit();
            }
            return;
         }
         case 24: {
            TaskQueue2 queue = (TaskQueue2)this.target;
            while (true) {
               ArrayDeque pending = queue.queue;
               ReentrantLock lock = queue.lock;
               // The poll happens under the lock. When the queue is empty, running is cleared and
               // waiters are signalled in the same critical section, so no producer sees an empty
               // queue that is still marked running.
               lock.lock();
               Command command;
               try {
                  command = (Command)pending.poll();
                  if (command == null) {
                     queue.running = false;
                     queue.notEmpty.signalAll();
                  }
               } finally {
                  lock.unlock();
               }

               if (command == null) {
                  return;
               }

               try {
                  // Keeps the IOException handler valid for the compiler.
                  if (false) {
                     throw (IOException)null;
                  }
                  // Commands run outside the lock so others can be enqueued meanwhile. An
                  // IOException from one command is dropped and the loop moves on to the next.
                  queue.runCommand(command);
               } catch (IOException e) {
               }
            }
         }
         case 25: {
            SheetTask task = (SheetTask)this.target;
            task.pending = false;
            SideSheetBehavior behavior = (SideSheetBehavior)task.behavior;
            ViewDragHelper dragHelper = SideSheetAccess.getViewDragHelper(behavior);
            // While the drag helper is still settling, settle is called again to continue. State 2
            // is settling, and once settling stops the target state is applied directly.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               task.settle(task.targetState);
            } else if (behavior.getState() == 2) {
               SideSheetAccess.setStateInternal(behavior, task.targetState);
            }
            return;
         }
         case 26: {
            // Material's own post from onMeasure: its edit text is laid out again.
            ((TextInputLayout)this.target).getEditText().requestLayout();
            return;
         }
         case 27: {
            ((Chip)this.target).setVisibility(8);
            return;
         }
         case 28: {
            ActivityTask task = (ActivityTask)this.target;
            // A destroyed activity's view is left as is.
            if (!task.activity.isDestroyed()) {
               task.view.setVisibility(4);
            }
            return;
         }
         default: {
            MarkedTask task = (MarkedTask)this.target;
            boolean changed = true;
            String value = null;
            // The mark is read and cleared under the reference's monitor, so one mark leads to at
            // most one notification. The listener is called outside the lock with the captured
            // value.
            synchronized((AtomicMarkableReference)task.state) {
               if (((AtomicMarkableReference)task.state).isMarked()) {
                  value = (String)((AtomicMarkableReference)task.state).getReference();
                  ((AtomicMarkableReference)task.state).set(value, false);
               } else {
                  changed = false;
               }
            }
            if (changed) {
               task.listener.onReferenceChanged(task.key, value);
            }
            return;
         }
      }
   }
}
