/*
 * Runs one of several small actions, chosen by an integer tag and applied to an owner and an
 * argument captured at construction, plus the input passed to invoke. Tags 0 to 16 each have a
 * branch, and any other tag falls to default. Most branches detach a listener, callback or
 * registration from the owner, then return the same static value. Tag 7 instead builds a Request2
 * with a fresh id, tag 11 starts a location call that reports to a sink, and default cancels a
 * Future.
 */
package app.core;

import android.animation.ValueAnimator;
import android.net.ConnectivityManager.NetworkCallback;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.work.impl.WorkerStoppedException;

import dralalio.launcher.weather.location.ExpectedNoLocationException;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.LocationAvailability;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class ActionCallback implements ActionHandler {
   public final int tag;
   /**
    * The types expected for owner and argument depend on the tag, and a mismatch only shows up as
    * a ClassCastException when invoke runs.
    */
   public final Object owner;
   public final Object argument;

   public ActionCallback(int tag, Object owner, Object argument) {
      this.tag = tag;
      this.owner = owner;
      this.argument = argument;
   }

   // The tag selects which action runs on owner and argument.
   @Override
   public final Object invoke(final Object input) {
      // Only tags 7 and 11 and the default branch read input; the others ignore it.
      switch(this.tag) {
    case 0:
      ((ActivityResultDispatcher)this.owner).resultListeners.remove((ContinuationListener)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 1:
      LottieAnimationView view = (LottieAnimationView)this.owner;
      AnimationListener listener = (AnimationListener)this.argument;
      view.removeAnimatorListener(listener);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 2:
      ValueAnimator animator = (ValueAnimator)this.owner;
      animator.removeListener((AnimationListener)this.argument);
      // The listener is removed before cancel, so the cancel and end notifications that cancel
      // sends to the animator's listeners no longer reach it.
      animator.cancel();
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 3:
      FrameListener2 frameListener = (FrameListener2)this.owner;
      frameListener.openSettingsIfDenied((FrameToken)this.argument);
      frameListener.dispatchSettings();
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 4:
      // Any Throwable from stop is swallowed, so invoke still returns normally.
      try {
         ((OwnerTask)this.owner).stop();
      } catch (Throwable ignored) {
      }

      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 5:
      ActionDispatcher7.dispatch((ScreenTracker)this.owner, (Scope2)this.argument, false, null, 4);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 6:
      ActionDispatcher7.dispatch((ScreenTracker)this.owner, (TrackedScreen)this.argument, false, null, 4);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 7:
      RequestId requestId = (RequestId)input;
      long id;
      // The counter is read and bumped under one lock, so concurrent calls never share an id; with
      // nextId at 5, this request gets 5 and nextId becomes 6.
      synchronized(RequestCounter.lock) {
         id = RequestCounter.nextId++;
      }

      return new Request2(id, requestId, (ActionHandler)this.owner, (ActionHandler)this.argument);

    case 8:
      ((TransactionHolder)this.owner).pending.release((Transaction)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 9:
      // Unregistering a callback that is not registered throws IllegalArgumentException, which is
      // logged here instead of escaping, so invoke still returns.
      try {
         ((NetworkClient)this.owner).getConnectivityManager().unregisterNetworkCallback((NetworkCallback)this.argument);
      } catch (IllegalArgumentException e) {
         ErrorLogger.log(e);
      }

      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 10:
      FrameLatch holder = (FrameLatch)this.owner;
      Object lock = holder.lock;
      Callback4 callback = (Callback4)this.argument;
      // The cancelled waiter is removed from the latch's waiters only while holding holder.lock.
      synchronized(lock) {
         ((ArrayList)holder.waiters).remove(callback);
      }

      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 11:
      LocationAvailability availability = (LocationAvailability)input;
      ResultSink sink = (ResultSink)this.argument;
      // status values below 1000 mean a location is available
      if (availability.isLocationAvailable()) {
         FileItemList client = (LocationClient)this.owner;
         TaskApiCallBuilder builder = TaskApiCallBuilder.builder();
         builder.features = FileRefs.features;
         builder.methodKey = 2414;
         TaskResponse response = client.runCall(0, builder.build());
         SinkCallback sinkCallback = new SinkCallback(sink, 1);
         CallbackAdapter adapter = new CallbackAdapter(29, sinkCallback);
         MainThreadExecutor executor = MainExecutors.main;
         // Both outcomes are delivered on the main executor and end at the same sink: success goes
         // through the adapter and SinkCallback, failure goes through FrameRunnable.
         response.addSuccessListener(executor, adapter);
         response.addFailureListener(executor, new FrameRunnable(25, sink));
      } else {
         // With no location available, no call is made and the sink completes at once with a
         // failure.
         ExpectedNoLocationException exception = new ExpectedNoLocationException(2, null);
         sink.complete(new Failure(exception));
      }

      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 12:
      ((PermissionRequester)this.owner).getNavigator().release((PermissionQuery)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 13:
      ((SheetOverlay)this.owner).enterCallbacks.release((ActionTask)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 14:
      ((SheetOverlay)this.owner).exitCallbacks.release((ActionTask)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 15:
      ((AppSearchController)((NougatShortcutManager)this.owner).getController()).stateListeners.release((ShortcutState)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

    case 16:
      ((View)this.owner).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this.argument);
      return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;

      // Reached for any tag other than 0 to 16; here owner must be a ProgressHolder and argument a
      // Future.
      default:
    if (input instanceof WorkerStoppedException) {
       ProgressHolder progressHolder = (ProgressHolder)this.owner;
       // compareAndSet writes only while stopReason still holds -256, so the first recorded reason
       // wins; the Future is then cancelled with false, which does not interrupt a task that is
       // already running.
       progressHolder.stopReason.compareAndSet(-256, ((WorkerStoppedException)input).getReason());
    }

    ((Future)this.argument).cancel(false);
    return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
      }
   }
}
