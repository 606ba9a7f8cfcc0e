/*
 * Implements a dozen single-method callback interfaces in one class, and the constructor's tag
 * picks the behaviour applied to the object stored in target. Each interface method casts target
 * to the type it needs. A hub must therefore be built with a tag and target that match the
 * callback it is registered as, or the cast throws ClassCastException when it is called. The
 * switch-based methods (dispatch, accept, handle, onApplyInsets) route listed tags to different
 * owner types and send every other tag to a default branch. The remaining methods ignore the tag
 * and each serve one fixed purpose.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.playservices.HiddenActivity;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.ui.AppSettings;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared callback implementation; {@code tag} selects which behaviour applies to {@code target}.
 */
public final class CallbackHub implements ActivityResultCallback, ResultListener3, DialogCallback2, InsetsListener, ConsentCallback, EventListener, ProgressCallback, LoadCallback, SyncCallback, ResultAcceptor, CompletionCallback, SupportCallback {

    /**
     * Chooses the branch in the switch-based methods and never changes after construction; a value
     * not listed in a given switch falls to that switch's default branch.
     */
    public final int tag;
    /**
     * Receiver of the callback; its runtime type must match the cast performed by whichever
     * interface method ends up being invoked.
     */
    public final Object target;

    public CallbackHub(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void finishWithResult(Bundle bundle, String key) {
        Activity activity = (ThemeEditorActivity) target;
        int savedFlags = ThemeEditorActivity.savedFlags;
        // Result code -1 (RESULT_OK) is reported only when the bundle flags an applied wallpaper;
        // a missing key reads as false and gives 0.
        activity.setResult(bundle.getBoolean("hasAppliedWallpaper") ? -1 : 0);
        activity.finish();
    }

    @Override
    public void showRatePrompt(LoadListener task) {
        SuspendRunner rateAppPrompt = (SuspendRunner) target;
        // Nothing happens, not even the timestamp write, unless the review-info task succeeded and
        // an activity is currently tracked as in front.
        if (task.isSuccessful()) {
            Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
            if (activity != null) {
                RateState value = (RateState) rateAppPrompt.lazyReviewInfo.getValue();
                RateResult result = (RateResult) task.getResult();
                value.getClass();
                // For an in-app review the result is only reported; otherwise the confirmation
                // intent is launched in a wrapper activity that gets the current window's system
                // UI flags and reports back through a result receiver bound to the state's
                // handler.
                if (((PromptRequest) result).inAppReview) {
                    CardLayoutFactory.reportPrompt(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", ((PromptRequest) result).confirmationIntent);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskSource taskSource = new TaskSource();
                    Handler handler = value.handler;
                    intent.putExtra("result_receiver", new ReviewDialogResultReceiver(handler, taskSource));
                    activity.startActivity(intent);
                }
                // The shown timestamp is written on both branches, after the launch is requested;
                // apply() persists it to preferences without blocking the caller.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = rateAppPrompt.preferences.edit();
                editor.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
                editor.apply();
                Analytics2.log(AnalyticsEvent.Companion, "rate_prompt_requested");
            }
        }
    }

    @Override
    public void accept2(Object result) {
        ThemeEditorFragment themeEditorFragment = (ThemeEditorFragment) target;
        // Only RESULT_OK (-1) refreshes the home-screen preview, and only when the fragment
        // already has a preview controller attached.
        if (((ActivityResult) result).getResultCode() == -1) {
            HomeScreenPreviewController controller = themeEditorFragment.previewState;
            if (controller != null) {
                controller.updatePreview();
            }
        }
    }

    /**
     * Releases one count of the latch held in target whatever the task's outcome, so a thread
     * waiting on the latch resumes once enough tasks report; always returns null.
     */
    @Override
    public Object onTaskComplete(LoadListener task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    /**
     * The registry list is reassigned from addItem while holding ClientStateLock.lock, so two
     * concurrent adders cannot both read the old list and lose one another's entry.
     */
    public void addToRegistry() {
        ContinuationInterface item = (ContinuationInterface) target;
        synchronized (ClientStateLock.lock) {
            ClientStateLock.items = CollectionSorter.addItem(ClientStateLock.items, item);
        }
    }

    /**
     * The sender joins the config's listener set before the store load starts, so it is already
     * registered when the listener created below runs on the config's executor.
     */
    @Override
    public void schedule(Deferred deferred) {
        ReportSender reportSender = (ReportSender) target;
        Config config = ((AppComponentHolder) (AppComponent) deferred.get()).getComponent().config;
        ((Set) config.listeners).add(reportSender);
        LoadListener task = config.store.load();
        task.addListener(config.executor, new ActionPreferenceClickListener(config, task, reportSender, 12));
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void dispatch(Object value) {
        int tag = this.tag;
        // i serves as the false value in case 17 and as the loop index in case 22, so it must
        // start at 0.
        int i = 0;
        Object owner = target;
        switch (tag) {
            case 6:
                {
                    // Calling getClass() on the cast payload throws NullPointerException for null,
                    // so a null value fails before the sizes are recomputed; the integer itself is
                    // not otherwise used.
                    IconSizeManager iconSizeManager = (IconSizeManager) owner;
                    ((Integer) value).getClass();
                    iconSizeManager.recomputeIconSizes();
                    return;
                }
            case 10:
                {
                    MediaSectionHearingAids hearingAids = (MediaSectionHearingAids) owner;
                    ((Boolean) value).getClass();
                    // Hearing-aid devices are rechecked only while the section is active; the
                    // boolean payload is only null-checked and not otherwise read.
                    if (hearingAids.isActive) {
                        hearingAids.checkHearingAidDevices();
                    }
                    return;
                }
            case 17:
                {
                    ItemAdapter adapter = (ItemAdapter) owner;
                    ((Boolean) value).getClass();
                    Observer observer = adapter.observer;
                    int isHomeScreen = adapter.screen.getCurrentScreen() == ScreenType.HOME ? 1 : 0;
                    // The observer gets true when the item is not hidden and either home is
                    // unavailable or the current screen is not HOME, else false. Example: on HOME
                    // with home available gives false; on another screen and not hidden gives
                    // true.
                    Boolean newValue = (!adapter.isHomeAvailable() || isHomeScreen == 0) && !adapter.isHidden ? true : i != 0;
                    observer.getClass();
                    observer.update(null, newValue);
                    return;
                }
            case 18:
                {
                    SettingsActivity activity = (SettingsActivity) owner;
                    ((Boolean) value).getClass();
                    SettingsLauncher companion = SettingsActivity.Companion;
                    // The orientation lock is reapplied on every change; the boolean payload is
                    // only null-checked and never decides anything.
                    activity.applyOrientationLock();
                    return;
                }
            case 22:
                {
                    TermsMigrationController controller = (TermsMigrationController) owner;
                    Integer integer = (Integer) value;
                    StateEnum.Companion.getClass();
                    // A code with no matching state yields null and is replaced by emptyVersion
                    // before the value is stored.
                    StateEnum state = StateEnumCompanion.fromCode(integer);
                    controller.acceptedVersionValue = state == null ? TermsMigrationController.emptyVersion : state;
                    ArrayList entries = controller.listeners.items;
                    int size = entries.size();
                    // Each registered listener re-subscribes to TERMS_MIGRATION after the new
                    // value is stored, so it sees the updated version; the size is read once
                    // before the loop starts.
                    while (i < size) {
                        Object entry = entries.get(i);
                        i++;
                        TermsListener listener = ((TermsListenerEntry) entry).value;
                        listener.dispatcher.updateSubscription(MessageKey.TERMS_MIGRATION, listener);
                    }
                    return;
                }
            default:
                {
                    // Every tag not listed above, including tags meant for other methods, ends up
                    // here and treats target as a ThemeHost.
                    ThemeHost themeHost = (ThemeHost) owner;
                    ((Integer) value).getClass();
                    themeHost.onStop();
                    return;
                }
        }
    }

    @Override
    public LoadListener combineTasks(Object input) {
        // Both store loads start immediately, and the combined task from allOf finishes after both
        // do; its handler then runs on the loader's executor and gets both task references to
        // merge.
        LoadListener[] tasks = new LoadListener[2];
        RemoteConfig remoteConfig = (RemoteConfig) target;
        Void ignored = (Void) input;
        RemoteDataLoader loader = remoteConfig.loader;
        LoadListener primaryTask = tasks[0] = loader.primaryStore.load();
        LoadListener secondaryTask = tasks[1] = loader.secondaryStore.load();
        return CardLayoutFactory.allOf(tasks).handle(loader.executor, new ActionPreferenceClickListener(loader, primaryTask, secondaryTask, 8));
    }

    @Override
    public void accept(Object value) {
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            case 20:
                {
                    TaskScheduler scheduler = (TaskScheduler) owner;
                    TimedEvent event = (TimedEvent) value;
                    // Every event is queued as a ScheduledTask keyed by its start time, with
                    // content and duration encoded, even when the check below leaves it
                    // unscheduled.
                    ScheduledTask scheduled = new ScheduledTask(event.startTime, ResourceHolder2.encode(event.content, event.duration));
                    scheduler.tasks.add(scheduled);
                    // Example: with minTimestamp 5000, an event stamped 4000 is stored but not
                    // scheduled, while one stamped 5000 or later is scheduled at once.
                    long threshold = scheduler.minTimestamp;
                    // an unset threshold accepts every event
                    if (threshold == -9223372036854775807L || event.timestamp >= threshold) {
                        scheduler.schedule(scheduled);
                    }
                    return;
                }
            // All other tags forward the event unchanged to the EventProcessor held in target.
            default:
                ((EventProcessor) owner).process((TimedEvent) value);
                return;
        }
    }

    public void enqueue(TaskQueue2 taskQueue) {
        Command command = (Command) target;
        ReentrantLock lock = taskQueue.lock;
        lock.lock();
        try {
            taskQueue.queue.offer(command);
            // Both the offer and the check-and-set of running happen under the queue's lock, so
            // two callers cannot both see running as false and start two drain tasks.
            if (!taskQueue.running) {
                taskQueue.running = true;
                TaskQueue2.executor.execute(new EmojiTask(24, taskQueue));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Walks the SEI messages in the unit while more than one byte remains, so a single trailing
     * byte is never parsed, and sends caption bytes from matching payloads to every parser.
     */
    public void parseSeiMessages(long sampleTime, BitReader reader) {
        NalParser[] parsers = ((ParserHolder) target).parsers;
        while (reader.bytesLeft() > 1) {
            // payload type and size are each coded as a run of 0xFF bytes plus a final byte
            int payloadType = 0;
            int byteValue;
            // Example: bytes 0xFF 0x05 give payloadType 255 + 5 = 260; running out of bytes in the
            // middle of a value sets it to -1.
            do {
                if (reader.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                byteValue = reader.readByte();
                payloadType += byteValue;
            } while (byteValue == 255);
            int payloadSize = 0;
            int sizeByteValue;
            do {
                if (reader.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByteValue = reader.readByte();
                payloadSize += sizeByteValue;
            } while (sizeByteValue == 255);
            // The end position is fixed before any payload byte is read, so the reader skips to
            // the payload's end no matter how many bytes the branch below consumed.
            int nextPosition = reader.position + payloadSize;
            // A truncated size (-1) or one larger than what is left marks the unit as malformed;
            // the reader then jumps to the limit, which also ends the loop.
            if (payloadSize != -1 && payloadSize <= reader.bytesLeft()) {
                // Only type 4 payloads of at least 8 bytes are inspected; payloads of any other
                // type are skipped as a whole.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCodeByte = reader.readByte();
                    int nextByte = reader.readUnsignedExpGolomb();
                    // The four-byte code is read only when the two-byte provider code just read is
                    // 49; for 47, one extra byte is skipped after typeCode, so both layouts reach
                    // the flags byte at the same offset.
                    int providerCode = nextByte == 49 ? reader.readInt() : 0;
                    int typeCode = reader.readByte();
                    if (nextByte == 47) {
                        reader.skipBytes(1);
                    }
                    // matches is 1 only for a first byte of 181, a provider of 49 or 47 and a type
                    // of 3; for provider 49 the four-byte code must also equal the fixed constant.
                    int matches;
                    if (countryCodeByte == 181 && (nextByte == 49 || nextByte == 47) && typeCode == 3) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }
                    if (nextByte == 49) {
                        matches &= providerCode == 1195456820 ? 1 : 0;
                    }
                    if (matches != 0) {
                        int flagsByte = reader.readByte();
                        // Bit 0x40 gates the caption data, and the low five bits give a count of
                        // three-byte entries. Example: flags 0x45 give a count of 5 and ccCount 15
                        // bytes.
                        if ((flagsByte & 0x40) != 0) {
                            reader.skipBytes(1);
                            int ccCount = (flagsByte & 0x1f) * 3;
                            int start = reader.position;
                            for (NalParser parser : parsers) {
                                // Each parser rereads from the same start position, so every
                                // parser sees the full caption data. The sample time must not be
                                // the unset sentinel before a sample is emitted.
                                reader.setPosition(start);
                                parser.consume(reader, ccCount, 0);
                                BitmapUtils2.require(sampleTime != -9223372036854775807L);
                                parser.emit(sampleTime, 1, ccCount, 0, null);
                            }
                        }
                    }
                }
            } else {
                BundleFactory.warn("Skipping remainder of malformed SEI NAL unit.");
                nextPosition = reader.limit;
            }
            reader.setPosition(nextPosition);
        }
    }

    @Override
    public Object resetLogMetrics() {
        SyncExecutor executor = (SyncExecutor) ((SyncContext) target).executor;
        SQLiteDatabase database = executor.getDatabase();
        // Both statements run in one transaction: dropped-event rows are deleted and the last
        // metrics upload time is stored together. If either throws, endTransaction runs without
        // the success mark and rolls back both.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + executor.metrics.getLastUploadMs()).execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    @Override
    public void handle(Object value) {
        int tag = this.tag;
        Object owner = target;
        switch (tag) {
            // Tags 2 through 5 behave the same way, passing the value unchanged to the
            // OnboardingAction held in target.
            case 2:
                {
                    OnboardingAction action = (OnboardingAction) owner;
                    HiddenActivity.Companion ignored = HiddenActivity.Companion;
                    action.apply(value);
                    return;
                }
            case 3:
                {
                    OnboardingAction action = (OnboardingAction) owner;
                    HiddenActivity.Companion ignored = HiddenActivity.Companion;
                    action.apply(value);
                    return;
                }
            case 4:
                {
                    OnboardingAction action = (OnboardingAction) owner;
                    HiddenActivity.Companion ignored = HiddenActivity.Companion;
                    action.apply(value);
                    return;
                }
            case 5:
                {
                    OnboardingAction action = (OnboardingAction) owner;
                    HiddenActivity.Companion ignored = HiddenActivity.Companion;
                    action.apply(value);
                    return;
                }
            // Any other tag treats target as an OnboardingConfigBlock and hands it the value.
            default:
                {
                    ((OnboardingConfigBlock) owner).apply(value);
                    return;
                }
        }
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        int tag = this.tag;
        Guideline guideline = null;
        Object owner = target;
        switch (tag) {
            case 7:
                {
                    AppSettings edgeActivity = (AppSettings) owner;
                    // The previous inset flags are saved before they are overwritten, so the work
                    // below runs only when top or bottom visibility actually changed.
                    boolean hadTopInset = edgeActivity.wantsTopInset;
                    boolean wantsBottomInset = edgeActivity.wantsBottomInset;
                    edgeActivity.wantsTopInset = insets.isVisible(1);
                    boolean bottomVisible = edgeActivity.wantsBottomInset = insets.isVisible(2);
                    boolean topVisible = edgeActivity.wantsTopInset;
                    if (hadTopInset != topVisible || wantsBottomInset != bottomVisible) {
                        // Outside mode 1, a visible top inset cancels any pending job and launches
                        // a new one, while a hidden top inset only cancels it; in mode 1, a hidden
                        // top inset updates the system UI insets instead.
                        if (edgeActivity.systemUiMode != 1) {
                            JobHandle job = edgeActivity.hideController;
                            if (topVisible) {
                                if (job != null) {
                                    job.cancel(null);
                                }
                                edgeActivity.hideController = CoroutineLauncher.launch(Checks.scopeFor(edgeActivity), null, 0, new StartListeningTask(edgeActivity, null, 16), 3);
                            } else if (job != null) {
                                job.cancel(null);
                            }
                        } else if (!topVisible) {
                            edgeActivity.updateSystemUiInsets();
                        }
                        // Unless dirty, the root view slides over 800 ms: to y 0 with deceleration
                        // when the top inset shows, or up by its full height with acceleration
                        // when it hides. Example: a 1200-pixel root moves to y -1200.
                        if (!edgeActivity.dirty) {
                            View animatedView = edgeActivity.rootView;
                            if (animatedView != null) {
                                ViewPropertyAnimator animator = animatedView.animate().setDuration(800L);
                                if (edgeActivity.wantsTopInset) {
                                    animator.setInterpolator(Interpolators.decelerate);
                                    animator.y(0.0F);
                                } else {
                                    animator.setInterpolator(Interpolators.accelerate);
                                    animator.y(-(float) animatedView.getHeight());
                                }
                            }
                        }
                        // Listeners are notified in reverse order on every visibility change,
                        // after the stored flags and animation are updated.
                        edgeActivity.listeners.forEachReversed(new DialogFlowLambda(9, edgeActivity));
                    }
                    // The insets are returned exactly as received.
                    return insets;
                }
            case 11:
                {
                    NoThemesActivity activity = (NoThemesActivity) owner;
                    ActivityCompanion companion = NoThemesActivity.Companion;
                    // The top and bottom guidelines are moved to the top and bottom of the insets
                    // for type mask 519, so the content constrained to them stays inside those
                    // edges.
                    Insets bars = insets.getInsets(519);
                    Guideline topGuideline = activity.topGuideline;
                    (topGuideline == null ? null : topGuideline).setGuidelineBegin(bars.top);
                    Guideline bottomGuideline = activity.bottomGuideline;
                    (bottomGuideline != null ? bottomGuideline : guideline).setGuidelineEnd(bars.bottom);
                    return insets;
                }
            default:
                {
                    // Same guideline handling as case 11, but for ThemesActivity; every tag other
                    // than 7 and 11 arrives here.
                    ThemesActivity activity =(ThemesActivity) owner;
                    ThemesCompanion companion = ThemesActivity.Companion;
                    Insets bars = insets.getInsets(519);
                    Guideline topGuideline = activity.topGuideline;
                    (topGuideline == null ? null : topGuideline).setGuidelineBegin(bars.top);
                    Guideline bottomGuideline = activity.bottomGuideline;
                    (bottomGuideline != null ? bottomGuideline : guideline).setGuidelineEnd(bars.bottom);
                    return insets;
                }
        }
    }
}
