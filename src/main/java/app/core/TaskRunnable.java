/*
 * Bundles many small deferred jobs into a single Runnable. The task id picks a branch in run,
 * which casts target and payload to that branch's types and does one job. The jobs include running
 * an action with a guaranteed release, routing audio devices, settling one-time lazy values,
 * delivering credential results and errors, recording crash data and merging chunk results. The
 * target and payload types must match the id, or the casts throw ClassCastException. Instances
 * built around a TaskRunner do their work through execute, which forwards to that runner.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class TaskRunnable extends BaseTask implements Runnable {
    /**
     * Selects the branch in run; it is fixed at construction and is -1 for host-built instances.
     */
    public final int taskId;
    public final Object target;
    public final Object payload;
    /**
     * Non-null only when built by the host constructor.
     */
    public final TaskRunner host;

    public TaskRunnable(TaskRunner host) {
        this.host = host;
        this.taskId = -1;
        this.target = null;
        this.payload = null;
    }

    @Override
    public final void execute() {
        this.host.run();
    }

    public TaskRunnable(int n, Object o, Object o2) {
        this.taskId = n;
        this.target = o;
        this.payload = o2;
        this.host = null;
    }

    /**
     * Always builds the crash-reporting job, id 16, for this context and throwable.
     */
    public TaskRunnable(CrashContext crashContext, Throwable throwable) {
        this.taskId = 16;
        Map map = Collections.EMPTY_MAP;
        this.target = crashContext;
        this.payload = throwable;
        this.host = null;
    }

    /**
     * Handles id 15. The string is cut to 1024 characters and compared under the lock with the
     * stored value, where null matches null. An equal value returns without enqueuing anything, so
     * storing the same string twice enqueues work only once. A different value is stored with its
     * mark set, and the follow-up task is enqueued after the lock is released.
     */
    private final void storeCustomKey() {
        CrashContext crashContext = (CrashContext) this.target;
        String string = (String) this.payload;
        MarkedTask markedTask = crashContext.controller.markedTask;
        String truncated = TextUtil.truncate(string, 1024);
        synchronized ((AtomicMarkableReference) markedTask.state) {
            String value = (String) ((AtomicMarkableReference) markedTask.state).getReference();
            if (truncated == null ? value == null : truncated.equals(value)) {
                return;
            }
            ((AtomicMarkableReference) markedTask.state).set(truncated, true);
        }
        ((TaskQueue) ((TaskContext) markedTask.context).executor).enqueue(new EmojiTask(29, markedTask));
    }

    @Override
    public final void run() {
        // The loop counter for id 24 starts at 0 here.
        int i = 0;
        // Only id 27 uses this; it stays true unless that branch clears it.
        boolean changed = true;
        ResultHolder3 noHolder = null;
        switch (this.taskId) {
            case 0: {
                WidgetUtils.applyTranslationResponses((SessionData) this.target, (LongSparseArray) this.payload);
                return;
            }
            // The releaser is called even when the runnable throws, and the exception still
            // propagates.
            case 1: {
                Releaser releaser = (Releaser) this.target;
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                } finally {
                    releaser.release();
                }
                return;
            }
            // The task's lock is acquired before the holder's monitor is entered. The end action
            // runs while that monitor is still held.
            case 2: {
                LockedTask lockedTask = (LockedTask) this.target;
                EndActionRunnable endActionRunnable = (EndActionRunnable) this.payload;
                lockedTask.lock.acquire();
                LockHolder lockHolder = lockedTask.lockHolder;
                synchronized (lockHolder.lock) {
                    lockHolder.releaseLock();
                    endActionRunnable.run();
                }
                return;
            }
            // The audio manager is stored in a static field before the initializer starts, so it
            // is already set when starting runs.
            case 3: {
                Context context = (Context) this.target;
                AudioInitializer audioInitializer = (AudioInitializer) this.payload;
                AnimatorAwait.audioManager = (AudioManager) context.getSystemService("audio");
                audioInitializer.start();
                return;
            }
            case 4: {
                TaskHost taskHost = (TaskHost) this.target;
                // waits until no other thread holds the monitor
                synchronized ((Monitor) this.payload) {
                }
                ComponentRef componentRef = (ComponentRef) taskHost.payload;
                String marker = ArraySearch.value;
                FontChooserScreen fontChooserScreen = componentRef.holder.chooser;
                // Reports error code 1013 against an event built from the chooser's owner id.
                fontChooserScreen.reportError(fontChooserScreen.createEvent((Event) fontChooserScreen.owner.id),
                        1013, new ErrorCode(7));
                return;
            }
            case 5: {
                TaskHost taskHost = (TaskHost) this.target;
                CallbackRecord callbackRecord = (CallbackRecord) this.payload;
                ComponentRef componentRef = (ComponentRef) taskHost.payload;
                String marker = ArraySearch.value;
                BufferHolder2.attach(componentRef.holder.key, callbackRecord);
                return;
            }
            // A null routed device means nothing is posted; otherwise id 7 runs on the group's
            // handler with that device.
            case 6: {
                MessageGroupResult messageGroupResult = (MessageGroupResult) this.target;
                AudioDeviceInfo audioDeviceInfo = ((AudioRouting) this.payload).getRoutedDevice();
                if (audioDeviceInfo != null) {
                    ((Handler) messageGroupResult.handler).post(new TaskRunnable(7, messageGroupResult, audioDeviceInfo));
                }
                return;
            }
            case 7: {
                MessageGroupResult messageGroupResult = (MessageGroupResult) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.payload;
                // The route is rebuilt only when a listener is set, a route state exists and the
                // device differs from the stored one.
                if ((RoutingChangeListener) messageGroupResult.listener != null) {
                    RouteState routeState = ((RouteHolder) ((DataHolder) messageGroupResult.target).data).routeState;
                    if (routeState != null && !audioDeviceInfo.equals((AudioDeviceInfo) routeState.device)) {
                        routeState.device = audioDeviceInfo;
                        Context context = (Context) routeState.context;
                        RouteConfig routeConfig = (RouteConfig) routeState.config;
                        List list = routeState.buildList();
                        RouteDefaults routeDefaults = RouteHelper.DEFAULT;
                        // Registering with a null receiver returns the current sticky HDMI audio
                        // plug intent, or null if there is none, and registers nothing.
                        routeState.apply(RouteHelper.createRouteConfig(context,
                                context.registerReceiver(null,
                                new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), routeConfig, audioDeviceInfo, list));
                    }
                }
                return;
            }
            // The mapped value replaces the buffer's value first. The completion is posted only
            // while the renderer's looper thread is alive, so it is silently dropped otherwise.
            case 8: {
                IconScratchBuffer iconScratchBuffer = (IconScratchBuffer) this.target;
                Object value = iconScratchBuffer.value = ((Mapper) this.payload).apply(iconScratchBuffer.value);
                Completion completion = new Completion(iconScratchBuffer, value, 1);
                FontRenderer fontRenderer = (FontRenderer) iconScratchBuffer.renderer;
                if (fontRenderer.handler.getLooper().getThread().isAlive()) {
                    fontRenderer.post(completion);
                }
                return;
            }
            case 9: {
                Registry.register((ProcessRef) this.target, ((UUID) this.payload).toString());
                return;
            }
            case 10: {
                ChangeListener2 changeListener2 = (ChangeListener2) this.target;
                Result result = (Result) this.payload;
                changeListener2.executor.execute(new BackCallbackObserver(result, changeListener2));
                return;
            }
            // The state is checked before the lock is taken. The listener is read and cleared
            // under the lock, then called outside it. A second provide reaches Checks.fail.
            case 11: {
                LazyHolder lazyHolder = (LazyHolder) this.target;
                LazyValue2 lazyValue2 = (LazyValue2) this.payload;
                if (lazyHolder.state == LazyHolder.UNINITIALIZED) {
                    ProvideListener listener;
                    synchronized (lazyHolder) {
                        listener = lazyHolder.listener;
                        lazyHolder.listener = null;
                        lazyHolder.state = lazyValue2;
                    }
                    listener.onEvent(lazyValue2);
                } else {
                    Checks.fail("provide() can be called only once.");
                }
                return;
            }
            // Under the lock, a value arriving before resolution is queued in pending; afterwards
            // its get() result goes straight into resolved.
            case 12: {
                LazyState lazyState = (LazyState) this.target;
                LazyValue2 lazyValue2 = (LazyValue2) this.payload;
                synchronized (lazyState) {
                    if (lazyState.resolved == null) {
                        lazyState.pending.add(lazyValue2);
                    } else {
                        lazyState.resolved.add(lazyValue2.get());
                    }
                }
                return;
            }
            // Each client records a present value when its matcher accepts the source value, and
            // ABSENT otherwise.
            case 13: {
                Iterable iterable = (List) this.target;
                ItemSource itemSource = (ItemSource) this.payload;
                for (ThemeClient themeClient : (Iterable<ThemeClient>) iterable) {
                    Object value = itemSource.value;
                    ValueMatcher valueMatcher = themeClient.value;
                    OptionalValue optionalValue = valueMatcher.matches(value)
                            ? new PresentValue(valueMatcher.getValue())
                            : AbsentValue.ABSENT;
                    ValueRecord record = themeClient.record;
                    record.add(optionalValue);
                }
                return;
            }
            // Sets the key named by the payload to FALSE.
            case 14: {
                ((CrashController) this.target).setValue((String) this.payload, Boolean.FALSE);
                return;
            }
            case 15: {
                storeCustomKey();
                return;
            }
            // Nothing is reported when a session exists and is closed, or when no session id can
            // be created. The time is whole seconds, so 1500 ms becomes 1.
            case 16: {
                CrashContext crashContext = (CrashContext) this.target;
                Throwable throwable = (Throwable) this.payload;
                Map map = Collections.EMPTY_MAP;
                CrashController crashController = crashContext.controller;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHooks crashHooks = crashController.session;
                if (crashHooks == null || !crashHooks.closed.get()) {
                    long seconds = currentTimeMillis / 1000L;
                    String sessionId = crashController.createSessionState();
                    if (sessionId != null) {
                        ExceptionEvent exceptionEvent = new ExceptionEvent(sessionId, seconds, map);
                        MarkedTask reportTask = crashController.reportTask;
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        reportTask.report(throwable, thread, "error", exceptionEvent, false);
                    }
                }
                return;
            }
            // Ids 17 to 19 hand a result or an error to the owner's holder, treated as a
            // credential callback.
            case 17: {
                ResultOwner resultOwner = (ResultOwner) this.target;
                ResultValue resultValue = (ResultValue) this.payload;
                ResultHolder3 holder = resultOwner.holder;
                ((CredentialCallback) (holder != null ? holder : noHolder)).onResult(resultValue);
                return;
            }
            case 18: {
                ResultOwner resultOwner = (ResultOwner) this.target;
                SettingsHolder settingsHolder = (SettingsHolder) this.payload;
                ResultHolder3 holder = resultOwner.holder;
                ResultHolder3 callback = holder != null ? holder : noHolder;
                Object value = settingsHolder.value;
                ((CredentialCallback) callback).onError(value);
                return;
            }
            case 19: {
                ResultOwner resultOwner = (ResultOwner) this.target;
                GetCredentialUnknownException getCredentialUnknownException = (GetCredentialUnknownException) this.payload;
                ResultHolder3 holder = resultOwner.holder;
                ((CredentialCallback) (holder != null ? holder : noHolder)).onError(getCredentialUnknownException);
                return;
            }
            case 20: {
                ResultHolder3 resultHolder3 = (ResultHolder3) this.target;
                Object value = this.payload;
                ((CredentialCallback) resultHolder3).onError(value);
                return;
            }
            case 21: {
                ResultHolder3 resultHolder3 = (ResultHolder3) this.target;
                Object value = ((SettingsHolder) this.payload).value;
                ((CredentialCallback) resultHolder3).onError(value);
                return;
            }
            // Only the message of the exception is carried into the new exception; the original is
            // not attached.
            case 22: {
                ResultHolder3 resultHolder3 = (ResultHolder3) this.target;
                Throwable throwable = (Exception) this.payload;
                ClearCredentialUnknownException exception = new ClearCredentialUnknownException(throwable.getMessage());
                ((CredentialCallback) resultHolder3).onError(exception);
                return;
            }
            // Priority and any strict-mode policy are set on the thread running this task before
            // the runnable runs, and they stay set after it.
            case 23: {
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy policy = threadConfig.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            // Items whose holder has no view are skipped.
            case 24: {
                GroupHolder groupHolder = (GroupHolder) this.target;
                ViewGroup viewGroup = (ViewGroup) this.payload;
                ArrayList items = groupHolder.items;
                int size = items.size();
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    ViewItem viewItem = (ViewItem) ((ItemWrapper) item).item;
                    View view = viewItem.holder.view;
                    if (view != null) {
                        HashUtil.attachView(viewItem.key, view, viewGroup);
                    }
                }
                return;
            }
            case 25: {
                TaskHost taskHost = (TaskHost) this.target;
                ErrorInfo errorInfo = (ErrorInfo) this.payload;
                ((ErrorHost) taskHost.payload).sink.onError(errorInfo);
                return;
            }
            // An Exception thrown by onSuccess itself is caught too and passed to onFailure.
            case 26: {
                Callable callable = (Callable) this.target;
                CallbackTarget callbackTarget = (CallbackTargetImpl) ((AdapterLookup) this.payload).target;
                try {
                    callbackTarget.onSuccess(callable.call());
                } catch (Exception exception) {
                    callbackTarget.onFailure(exception);
                }
                return;
            }
            // Each chunk subtracts what it consumed, and the update is dispatched only when the
            // remaining count reaches exactly zero. For example, with 3 remaining, chunks of 1 and
            // 2 dispatch on the second. A complete chunk stores its value and marks the source
            // dirty.
            case 27: {
                ByteSource byteSource = (ByteSource) this.target;
                ChunkResult chunkResult = (ChunkResult) this.payload;
                int remaining = byteSource.remaining -= chunkResult.consumed;
                if (chunkResult.complete) {
                    byteSource.lastValue = chunkResult.value;
                    byteSource.dirty = true;
                }
                if (remaining == 0) {
                    ValueSet values = ((Source2) chunkResult.source).values;
                    boolean currentEmpty = byteSource.current.values.isEmpty();
                    int selectedIndex = -1;
                    // Going from values to none resets the selection to index -1 and offset 0.
                    if (!currentEmpty && values.isEmpty()) {
                        byteSource.selectedIndex = -1;
                        byteSource.selectedOffset = 0L;
                    }
                    if (!values.isEmpty()) {
                        List list = Arrays.asList(((ValueArray) values).items);
                        // The new values must match the entries one to one before each entry is
                        // overwritten.
                        BitmapUtils2.check(list.size() == byteSource.entries.size());
                        for (int j = 0; j < list.size(); j++) {
                            ((ValueItem) byteSource.entries.get(j)).value = (ValueSet) list.get(j);
                        }
                    }
                    boolean dirty = byteSource.dirty;
                    // -9223372036854775807L marks an unset position
                    long position = -9223372036854775807L;
                    if (dirty) {
                        boolean bothEmpty = ((Source2) chunkResult.source).values.isEmpty()
                                && byteSource.current.values.isEmpty();
                        boolean sameEvent = ((Source2) chunkResult.source).event.equals(byteSource.current.event);
                        boolean samePosition = ((Source2) chunkResult.source).position == byteSource.current.index;
                        // No change is reported when both sides are empty, or when the event and
                        // the position both match.
                        if (bothEmpty || sameEvent && samePosition) {
                            changed = false;
                        }
                        if (changed) {
                            selectedIndex = byteSource.computeIndex();
                            // With values and a non-empty event, the position is the source
                            // position plus the offset length that fill wrote.
                            if (!values.isEmpty() && !((Source2) chunkResult.source).event.isEmpty()) {
                                Source2 source2 = (Source2) chunkResult.source;
                                Event event = source2.event;
                                long sourcePosition = source2.position;
                                Object key = event.value;
                                OffsetRef offsetRef = byteSource.offset;
                                values.fill(key, offsetRef);
                                position = sourcePosition + offsetRef.length;
                            } else {
                                position = ((Source2) chunkResult.source).position;
                            }
                        }
                    } else {
                        selectedIndex = -1;
                        position = -9223372036854775807L;
                        changed = false;
                    }
                    // Dirty is cleared before dispatch, so the next batch starts clean.
                    byteSource.dirty = false;
                    byteSource.dispatchUpdate((Source2) chunkResult.source, 1, changed, byteSource.lastValue,
                            position, selectedIndex);
                }
                return;
            }
            // The result of the messaging call completes the source; any Exception it throws fails
            // the source instead.
            case 28: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                CompletionSource completionSource = (CompletionSource) this.payload;
                try {
                    completionSource.setResult(firebaseMessaging.CNgszdRYJt5id8JyAvJCfEG());
                } catch (Exception exception) {
                    completionSource.setException(exception);
                }
                return;
            }
            default: {
                ((Callback4) this.target).handleRunResult((RunResult) this.payload);
                return;
            }
        }
    }
}
