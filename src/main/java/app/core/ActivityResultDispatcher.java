package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/** As an EventSource it is the onboarding paywall's (OnboardingPaywallController registers its watch on the result buffer). */
public final class ActivityResultDispatcher implements ActivityLauncher, ActionResultCollector, ActivityResultTracker, IconPackStore,
        PackLoaderDependencies, ActivityProvider, EventSource {
    public static final ActivityCompanion Companion = new ActivityCompanion();
    public static final long timeout;
    public final Observer cancelRequests;
    public final ResultBuffer resultBuffer;
    public final RequestRange requests;
    public final Observer pendingResults;
    public final ListenerList resultListeners;
    /** The services that live with the launcher's activities; owner and resultRegistry are its callers' names. */
    public final ActivityServices owner = new ActivityServices();
    public final ActivityServices resultRegistry = owner;

    static {
        // Forces static initialization of DurationSupport.
        int i = DurationSupport.classInit;
        // Every awaitResult is bounded by this ten-minute limit.
        timeout = CursorUtils.durationOf(10, TimeUnitKind.MINUTES);
    }

    public ActivityResultDispatcher() {
        this.requests = CoordinateUtil.createRange(0, 1, 5);
        Boolean bool = Boolean.FALSE;
        this.pendingResults = AppUtils2.wrapNullable(bool);
        this.cancelRequests = AppUtils2.wrapNullable(bool);
        this.resultBuffer = new ResultBuffer();
        this.resultListeners = new ListenerList();
    }

    public final Object awaitResult(int requestCode, ResolvableSource resolvableSource) {
        return Dispatcher.withContext(timeout, new IntroVideoCoroutine(this, requestCode, null, 0), resolvableSource);
    }

    /** The dispatcher as the in-app update check holds it (AppUpdateChecker's lazily made result tracker): itself. */
    @Override
    public Object getValue() {
        return this;
    }

    /** The wait as an ActivityResultTracker (the in-app update's result): the activity's result, or null. */
    @Override
    public Object awaitResult(int requestCode, kotlin.coroutines.Continuation<? super LaunchResult> continuation) {
        return ActivityResultsKt.awaitResult(this, requestCode, (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * What the shortcut manager's update is made with (its PackLoaderDependencies, the container's IconPackStore key):
     * the request range, the cancel flag, the result buffer, the pending flag (its lock), the timeout and the listeners.
     */
    @Override
    public Object getRequests() {
        return requests;
    }

    @Override
    public Object getCancelRequests() {
        return cancelRequests;
    }

    @Override
    public Object getResultBuffer() {
        return resultBuffer;
    }

    @Override
    public Object getLock() {
        return pendingResults;
    }

    @Override
    public Object getTimeout() {
        return timeout;
    }

    @Override
    public Object getCallbacks() {
        return resultListeners;
    }

    public final Object startActivityAndAwait(Intent intent, int i, Bundle bundle, ResolvableSource resolvableSource) {
        Activity currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
        // With no current activity nothing is launched and null is returned.
        if (currentActivity == null) {
            return null;
        }
        // The wait is registered first (awaitResult adds its listener before it suspends), so a result that comes
        // back at once finds it; a launch that fails ends it with null.
        Object wait = awaitResult(i, resolvableSource);
        try {
            currentActivity.startActivityForResult(intent, i, bundle);
        } catch (ActivityNotFoundException | SecurityException unused) {
            java.util.ArrayList pending = resultListeners.items;
            for (int k = pending.size() - 1; k >= 0; k--) {
                ContinuationListener listener = (ContinuationListener) pending.get(k);
                if (listener.requestCode == i) {
                    pending.remove(k);
                    listener.complete(null);
                }
            }
        }
        return wait;
    }
}
