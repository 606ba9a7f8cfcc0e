/*
 * Hosts app widgets for HomeActivity and keeps each created host view in a SparseArray keyed by
 * widget id. That map follows widget id deletion and view clearing. Listening is counted through
 * the shared counter: every startListening raises the count and launches StartListeningTask on the
 * executor. stopListening lowers the count and launches StopListeningTask only when it reaches
 * zero. Provider-list changes are passed to the registered listeners in reverse order.
 */
package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

import dralalio.launcher.ui.HomeActivity;

import kotlin.coroutines.CoroutineContext;

public final class LauncherWidgetHost extends AppWidgetHost {
   /**
    * Start/stop balance: raised by each startListening and lowered by each stopListening, and it
    * must be above zero whenever stop is called.
    */
   public final ColorInfo counter;
   public final DrmSessionManager executor;
   public final ListenerRegistry2 listeners;
   /**
    * Maps widget id to its HomeWidgetHostView; filled in onCreateView and pruned by
    * deleteAppWidgetId and clearViews.
    */
   public final SparseArray views;
   public boolean listening;
   public static final HostCompanion Companion = new HostCompanion();

   public LauncherWidgetHost(HomeActivity activity, ColorInfo counter, DrmSessionManager executor) {
      // The integer is the AppWidgetHost host id.
      super(activity, 4354);
      this.counter = counter;
      this.executor = executor;
      this.listeners = new ListenerRegistry2();
      this.views = new SparseArray();
   }

   // Lets the listening tasks reach the AppWidgetHost implementation.
   public static final void superStartListening(LauncherWidgetHost host) {
      host.callSuperStartListening();
   }

   // Lets the listening tasks reach the AppWidgetHost implementation.
   public static final void superStopListening(LauncherWidgetHost host) {
      host.callSuperStopListening();
   }

   @Override
   public final void clearViews() {
      super.clearViews();
      this.views.clear();
   }

   @Override
   public final void deleteAppWidgetId(int appWidgetId) {
      super.deleteAppWidgetId(appWidgetId);
      // Removing the entry after the framework delete keeps views from holding a view for an id
      // that no longer exists.
      this.views.remove(appWidgetId);
   }

   @Override
   public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo info) {
      HomeWidgetHostView view = new HomeWidgetHostView(context);
      this.views.put(appWidgetId, view);
      return view;
   }

   @Override
   public final void onProviderChanged(int appWidgetId, AppWidgetProviderInfo info) {
      super.onProviderChanged(appWidgetId, info);
   }

   @Override
   public final void onProvidersChanged() {
      ActionHandler2 handler = new ActionHandler2(4);
      this.listeners.forEachReversed(handler);
   }

   @Override
   public final void startListening() {
      this.listening = true;
      ++this.counter.count;
      // A start task is launched on every call, not only the first, while the stop side launches
      // only at zero.
      StartListeningTask task = new StartListeningTask(this, null, 19);
      CoroutineLauncher.launch(this.executor, null, 0, task, 3);
   }

   @Override
   public final void stopListening() {
      this.listening = false;
      ColorInfo counter = this.counter;
      int count = counter.count;
      // Calling stop with the count already at zero reaches Requirements.fail, so each
      // stopListening must follow a matching startListening. Example: two starts then two stops
      // take the count 2 to 1 to 0, and only the second stop launches the task.
      if (count > 0) {
         count += -1;
         counter.count = count;
         // Only the last release actually stops listening.
         if (count == 0) {
            StopListeningTask task = new StopListeningTask(this, null, 1);
            CoroutineContext dispatcher = ExecutionMode.main;
            ExecutionMode mode = ExecutionMode.INSTANCE;
            // The listening flag was already cleared above, whether or not this launch happens.
            CoroutineLauncher.launch(this.executor, mode, 0, task, 2);
         }

      } else {
         Requirements.fail("Failed requirement.");
      }
   }

   private void callSuperStartListening() {
      super.startListening();
   }

   private void callSuperStopListening() {
      super.stopListening();
   }
}
