/*
 * One class serves many unrelated roles: `kind` selects the role and `payload` holds the object
 * that role works on. Each method casts `payload` to the type it needs, so a method called on a
 * dispatcher built for another role throws `ClassCastException`. `logEvent` is the only method
 * that branches on `kind`. The constructors fix the pairing: a bare `kind`, a `kind` with any
 * payload, a weakly held `SessionHost` (kind 7), or a copied `long` list (kind 1). Other roles log
 * analytics events and screen views, route leveled log messages, make binder calls through a
 * `ServiceProxy`, and notify theme-change listeners once per change.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class EventDispatcher implements DelegateProvider, LinkClickListener, AuthErrorListener, BinderCall, ResultListener3, SessionActions, ListAccessor, Refreshable2, Snapshotable {
    public final int kind;
    public Object payload;

    public EventDispatcher(int kind) {
        this.kind = kind;
        // Kind 5 leaves `payload` null. Every other kind given to this constructor gets a type
        // token for `SurveyQuestionType`.
        switch (kind) {
            case 5:
                return;
            default:
                this.payload = new ClassTypeToken(SurveyQuestionType.class);
                return;
        }
    }

    public EventDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public EventDispatcher(SessionHost sessionHost) {
        this.kind = 7;
        this.payload = new WeakReference(sessionHost);
    }

    /**
     * Builds a `GrowableLongArray` holding a copy of `values`, so later changes to the caller's
     * array are not seen. A null `values` gives an empty list.
     */
    public EventDispatcher(long[] values) {
        this.kind = 1;
        GrowableLongArray arrayList;
        if (values != null) {
            long[] additions = Arrays.copyOf(values, values.length);
            arrayList = new GrowableLongArray(additions.length);
            int insertIndex = arrayList.size;
            if (insertIndex < 0) {
                CoroutineLauncher.fail("");
                throw null;
            }
            if (additions.length != 0) {
                // When capacity is short it grows to the larger of the needed size and 1.5 times
                // the current length: length 4 with 7 needed gives `max(7, 6)`, which is 7.
                int newSize = additions.length + insertIndex;
                long[] array = arrayList.data;
                if (array.length < newSize) {
                    arrayList.data = Arrays.copyOf(array, Math.max(newSize, (array.length * 3) / 2));
                }
                array = arrayList.data;
                int remaining = arrayList.size;
                if (insertIndex != remaining) {
                    ListUtils.moveRange(array, array, additions.length + insertIndex, insertIndex, remaining);
                }
                // The copied values are appended from `insertIndex`, which is the list's size, so
                // they land after any existing elements.
                System.arraycopy(additions, 0, array, insertIndex, additions.length);
                arrayList.size += additions.length;
            }
        } else {
            arrayList = new GrowableLongArray();
        }
        this.payload = arrayList;
    }

    @Override
    public final Object getSnapshot() {
        // Delegates to the wrapped `Snapshotable`. A null snapshot is reported through
        // `Assertions.fail`, since callers expect a non-null value.
        CueSnapshot snapshot = (CueSnapshot) ((Snapshotable) this.payload).getSnapshot();
        if (snapshot != null) {
            return snapshot;
        }
        Assertions.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public final void sendScreenView(Bundle params, String screenId) {
        AppMeasurementContext context = (AppMeasurementContext) this.payload;
        SessionStore store = context.sessionStore;
        ClientComponent cm = context.clientComponent;
        AppMeasurementContext.requireInitialized(store);
        store.ensureStarted();
        if (!context.isDisabled()) {
            String screenName;
            String paramsString = null;
            // Encodes the screen as a relative URI whose path is the screen id and whose query
            // parameters come from the bundle. For example, `{a: "1"}` with an empty id gives
            // "auto?a=1". With an empty bundle nothing is built, so no screen view is recorded.
            if (!params.isEmpty()) {
                if (true == screenId.isEmpty()) {
                    screenId = "auto";
                }
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.path(screenId);
                for (String key : params.keySet()) {
                    uriBuilder.appendQueryParameter(key, params.getString(key));
                }
                paramsString = uriBuilder.build().toString();
            }
            screenName = paramsString;
            if (!TextUtils.isEmpty(screenName)) {
                AppMeasurementContext.requireClient(cm);
                cm.screenTracker.setScreenName(screenName);
                cm.sessionTracker.recordScreenView(System.currentTimeMillis());
            }
        }
    }

    @Override
    public final void onAuthError(Exception exception) {
        if (exception instanceof ApiException) {
            com.google.android.gms.common.api.Status status = ((ApiException) exception).getStatus();
            if (status != null && status.getStatusCode() == 24) {
                ((AtomicLong) ((ConfigHolder) this.payload).second).set(SystemClock.elapsedRealtime());
            }
        }
    }

    public final void logEvent(String source, String type, Bundle eventData) {
        switch (this.kind) {
            // In the kind 15 role an empty source is sent as an "_err" event from "auto", stamped
            // with the current time. A non-empty source is rejected through `Preconditions.fail`.
            case 15:
                {
                    boolean empty = TextUtils.isEmpty(source);
                    EventSender client = (EventSender) this.payload;
                    if (empty) {
                        client.sendEvent("auto", "_err", eventData, true, true, System.currentTimeMillis());
                    } else {
                        Preconditions.fail("Unexpected call on client side");
                    }
                    return;
                }
            default:
                {
                    boolean empty = TextUtils.isEmpty(source);
                    ResultListener2 resultListener2 = (ResultListener2) this.payload;
                    // With no source, the type is logged as an error, and only when the listener
                    // has a context. Otherwise the event is queued as an `EventRunnable` on the
                    // listener's executor rather than handled on the calling thread.
                    if (empty) {
                        AppMeasurementContext context = resultListener2.context;
                        if (context != null) {
                            ServiceSettings serviceSettings = context.settings;
                            AppMeasurementContext.requireInitialized(serviceSettings);
                            serviceSettings.errorLogger.logWithArg("AppId not known when logging event", type);
                        }
                    } else {
                        resultListener2.getExecutor().execute(new EventRunnable(this, source, type, eventData, 10));
                    }
                    return;
                }
        }
    }

    public final void routeMessage(int level, String message, List args, boolean fromService, boolean isInternal) {
        MessageRouterDelegate messageRouterDelegate = (MessageRouter) this.payload;
        TaggedLogger taggedLogger;
        // Levels 1 to 5 become cases 0 to 4. Level 3 and any level outside 1 to 5 share the shared
        // logger. Levels 2 and 5 also depend on the flags: from the service first, then internal,
        // then neither. For example, level 5 with `fromService` false and `isInternal` true picks
        // the input logger.
        switch (level - 1) {
            case 0:
                ServiceSettings serviceSettings = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                AppMeasurementContext.requireInitialized(serviceSettings);
                taggedLogger = serviceSettings.appLogger;
                break;
            case 1:
                if (!fromService) {
                    if (!isInternal) {
                        ServiceSettings serviceSettings2 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                        AppMeasurementContext.requireInitialized(serviceSettings2);
                        taggedLogger = serviceSettings2.screenLogger;
                        break;
                    }
                    ServiceSettings serviceSettings3 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                    AppMeasurementContext.requireInitialized(serviceSettings3);
                    taggedLogger = serviceSettings3.errorLogger;
                    break;
                }
                ServiceSettings serviceSettings4 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                AppMeasurementContext.requireInitialized(serviceSettings4);
                taggedLogger = serviceSettings4.contentLogger;
                break;
            case 2:
            default:
                ServiceSettings serviceSettings5 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                AppMeasurementContext.requireInitialized(serviceSettings5);
                taggedLogger = serviceSettings5.sharedLogger;
                break;
            case 3:
                ServiceSettings serviceSettings6 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                AppMeasurementContext.requireInitialized(serviceSettings6);
                taggedLogger = serviceSettings6.trackingLogger;
                break;
            case 4:
                if (!fromService) {
                    if (!isInternal) {
                        ServiceSettings serviceSettings7 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                        AppMeasurementContext.requireInitialized(serviceSettings7);
                        taggedLogger = serviceSettings7.activityLogger;
                        break;
                    }
                    ServiceSettings serviceSettings8 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                    AppMeasurementContext.requireInitialized(serviceSettings8);
                    taggedLogger = serviceSettings8.inputLogger;
                    break;
                }
                ServiceSettings serviceSettings9 = ((AppMeasurementContext) messageRouterDelegate.context).settings;
                AppMeasurementContext.requireInitialized(serviceSettings9);
                taggedLogger = serviceSettings9.eventLogger;
                break;
        }
        // One to three arguments are passed to the matching logger overload. Zero, or more than
        // three, logs the message alone and drops the arguments.
        switch (args.size()) {
            case 1:
                taggedLogger.logWithArg(message, args.get(0));
                return;
            case 2:
                taggedLogger.logWithArgs(message, args.get(0), args.get(1));
                return;
            case 3:
                taggedLogger.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                taggedLogger.log(message);
                return;
        }
    }

    @Override
    public final void setSessionState(int state) {
        ((RemoteCallbacks) this.payload).setSessionState(state);
    }

    @Override
    public final Object resolveValue(ActionFunction actionFunction, ResolvableSource resolvableSource) {
        // Ignores both arguments and returns the stored `ColorPair`. The cast fails if the payload
        // is of another type.
        return (ColorPair) this.payload;
    }

    @Override
    public final void accept(Object event, Object completion) {
        TaskCompletionSource taskCompletion = (TaskCompletionSource) completion;
        ResponseCallback responseCallback = (ResponseEvent) event;
        Parcelable parcelBinder = (Parcelable) this.payload;
        ServiceProxy serviceProxy = (ServiceProxy) responseCallback.getTransport();
        ResultCallbackBinder callback = new ResultCallbackBinder(taskCompletion, 0);
        // A parcel is read back in the order it was written, so the payload, the callback binder
        // that completes the task and the null string must keep this order for transaction 63.
        Parcel obtainParcel = serviceProxy.obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, parcelBinder);
        obtainParcel.writeStrongBinder(callback);
        obtainParcel.writeString(null);
        serviceProxy.transact(obtainParcel, 63);
    }

    @Override
    public final boolean showWallpaperFragment(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        FragmentTransactionHelper transaction = new FragmentTransactionHelper(((SettingsActivity) this.payload).getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Opens `ThemeEditorFragment` in the fragment container, telling it the wallpaper source
        // through the "arg_wallpaper_source" argument.
        bundle.putParcelable("arg_wallpaper_source", WallpaperSource.kind);
        transaction.replace(R.id.fragment_container, transaction.instantiate(bundle, ThemeEditorFragment.class), null, 1);
        // The replacement goes on the back stack, so Back returns to the previous settings screen.
        // A transaction that forbids the back stack is reported through `Preconditions.fail`
        // instead of being committed.
        if (transaction.allowsBackStack) {
            transaction.addToBackStack = true;
            transaction.pendingCommit = null;
            transaction.commitInternal(false, true);
        } else {
            Preconditions.fail("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // Always returns false, whichever path was taken.
        return false;
    }

    public final boolean isIntervalElapsed() {
        AppMeasurementContext coreContext = (AppMeasurementContext) this.payload;
        // True only when a last screen time is recorded and strictly more than the configured
        // minimum interval has passed since it. For example, last 1000, now 6000 and minimum 4000
        // gives 5000 > 4000, so true. A gap exactly equal to the minimum gives false.
        if (hasPendingEvents()) {
            long currentTime = System.currentTimeMillis();
            ClientComponent client = coreContext.clientComponent;
            AppMeasurementContext.requireClient(client);
            long sessionDuration = currentTime - client.sessionTracker.getLastScreenTime();
            if (sessionDuration > coreContext.configStore.getLong(null, ThresholdKey.MIN_INTERVAL)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void refresh() {
        ServiceProxy serviceProxy = (ServiceProxy) this.payload;
        try {
            Parcel obtainParcel = serviceProxy.obtainParcel();
            try {
                // Sends transaction 2 with flags 1 and no reply parcel. The request parcel is
                // recycled in `finally`, so it is released even when `transact` throws.
                serviceProxy.asBinder().transact(2, obtainParcel, null, 1);
            } finally {
                obtainParcel.recycle();
            }
        } catch (RemoteException remoteException) {
            // A failed remote call is ignored.
        }
    }

    @Override
    public final void clearSession() {
        ((RemoteCallbacks) this.payload).clearSession();
    }

    @Override
    public final void onResult(Object result) {
        // The result carries no value. Its arrival only triggers a refresh of the wrapped
        // `Refreshable2`.
        Void unused = (Void) result;
        ((Refreshable2) this.payload).refresh();
    }

    @Override
    public final ListItem get(int i) {
        // The index is ignored, so every position yields the same stored item.
        ListItem listItem = (ListItem) this.payload;
        return listItem;
    }

    /**
     * As a theme's change dispatcher (ThemeHost.themeChanges, payload the waiting listeners): adds
     * listener, which hears the next change only (ThemeChangeListener registers again on each one).
     */
    public final void register(EventCallbacks listener) {
        List<EventCallbacks> listeners = (List<EventCallbacks>) this.payload;
        // A listener already waiting is not added twice, so it hears the next change only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Tells the listeners registered so far of a change (the palette id and the dark mode), once. */
    public final void dispatch(int id, boolean dark) {
        List<EventCallbacks> listeners = (List<EventCallbacks>) this.payload;
        // The list is copied and cleared before any listener runs. A listener that registers again
        // inside `onChanged` therefore lands in the emptied list for the next change, and the list
        // is never changed while it is being iterated.
        List<EventCallbacks> waiting = new java.util.ArrayList<>(listeners);
        listeners.clear();
        for (EventCallbacks listener : waiting) {
            listener.onChanged(id, dark);
        }
    }

    public final boolean hasPendingEvents() {
        AppMeasurementContext coreContext = (AppMeasurementContext) this.payload;
        ClientComponent clientComponent = coreContext.clientComponent;
        AppMeasurementContext.requireClient(clientComponent);
        // A positive last screen time counts as pending. Zero or a negative value means nothing is
        // pending, which also makes `isIntervalElapsed` return false.
        return clientComponent.sessionTracker.getLastScreenTime() > 0;
    }
}
