/*
 * Runs one of many small click, result and callback handlers from a single two-argument function
 * object, chosen by the case number given at construction. Each branch casts the captured state,
 * the receiver and the argument to the types it needs, so the object only works when those three
 * match what its case expects. Most branches either start a coroutine on a scope taken from the
 * state or launch an activity through AppUtils, and then return Unit.INSTANCE. Cases 4, 22 and 26
 * return a real value instead: a new dispatcher, a launch Boolean and an awaited job result.
 */
package app.core;

import b.NotificationCleaner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;

public final class ActionDispatcher8 implements SuspendFunction {
    /**
     * Selects the branch in invoke; 0 to 28 have their own branches and any other value falls to
     * the default branch, which expects a NotificationCleaner as state.
     */
    public final int caseId;
    /**
     * Captured object that each branch casts to its own type; a mismatch between this and caseId
     * fails with ClassCastException only when invoke runs.
     */
    public final Object state;

    public ActionDispatcher8(int i, Object obj) {
        this.caseId = i;
        this.state = obj;
    }

    /**
     * The meaning of receiver and argument depends on caseId: usually a holder and the clicked
     * View, but some cases take an Integer, a File with an IOException, a calendar event or an
     * arbitrary item.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Declared outside the switch but used only by cases 19 and 10 respectively.
        boolean condA;
        boolean condB;
        switch (this.caseId) {
            case 0: {
                final LinkState linkState =
                        (LinkState) this.state;
                SmallImageViewHolder holder =
                        (SmallImageViewHolder) receiver;
                final View view = (View) argument;
                BaseActivity activity = holder.activity;
                // The URL comes from the profile key of the link's source and is opened with a
                // generic VIEW intent, using the holder's activity as the launching context.
                String targetUrl = ProfileLinks.buildUrl(linkState.source.profile.key);
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(targetUrl)), activity, view);
                return Unit.INSTANCE;
            }
            case 1: {
                final VotingTipController controller =
                        (VotingTipController) this.state;
                FavoritesHeader header =
                        (FavoritesHeader) receiver;
                final View view = (View) argument;
                CoroutineLauncher.launch$default(controller.host, null, 0,
                        new LauncherSuspendLambda3(controller, null, 6), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final VotingTipPresenter presenter =
                        (VotingTipPresenter) this.state;
                FavoritesHeader header =
                        (FavoritesHeader) receiver;
                final View v =
                        (View) argument;
                ((VotingRepositoryImpl) presenter.voteStore).askTip();
                CoroutineLauncher.launch$default(presenter.settings, null, 0,
                        new LauncherSuspendLambda3(presenter, null, 7), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                final AppEntry self =
                        (AppEntry) this.state;
                SmallImageViewHolder shw =
                        (SmallImageViewHolder) receiver;
                final View view = (View) argument;
                // packageEntry may yield null. In that case the user sees a generic error toast
                // instead of a launch attempt.
                Intent detailsIntent2 = self.packageEntry.getValue();
                Context context = self.context;
                if (detailsIntent2 != null) {
                    AppUtils.startActivitySafely(detailsIntent2, context, view);
                } else {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ExtraState extra =
                        (ExtraState) this.state;
                RequestForwarder requestForwarder =
                        (RequestForwarder) receiver;
                BaseActivity baseActivity = (BaseActivity) argument;
                // Returns the new dispatcher to the caller instead of Unit, so this case is used
                // as a factory rather than a click handler.
                ComputationDispatcher computationDispatcher =
                        new ComputationDispatcher(baseActivity, requestForwarder, extra.payload, true);
                return computationDispatcher;
            }
            case 5: {
                final ArtistInformation artist =
                        (ArtistInformation) this.state;
                AnimationContext animationContext =
                        (AnimationContext) receiver;
                final View view = (View) argument;
                // All five child views are looked up in the clicked item view before launching, so
                // the animation coroutine receives fixed references rather than searching again.
                final AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.profile_image_view);
                final AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.signature_image_view);
                final View viewById = view.findViewById(R.id.container_to_animate);
                final LoadingAnimationView loadingAnimationView = (LoadingAnimationView) view.findViewById(R.id.loading_animation_view);
                final View viewById2 = view.findViewById(R.id.network_error_view);
                CoroutineLauncher.launch$default(animationContext.scope, null, 0,
                        new LoadingAnimationAction(loadingAnimationView, viewById2, viewById,
                                appCompatImageView, animationContext, artist, appCompatImageView2,
                                null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                final HideAppsHost pending =
                        (HideAppsHost) this.state;
                AnimationContext animationContext =
                        (AnimationContext) receiver;
                ButtonType tp = (ButtonType) argument;
                // Only the positive button acts; any other button type returns with no effect.
                if (tp == ButtonType.POSITIVE) {
                    OnboardingController obc = (OnboardingController) pending.controller;
                    // The onboarding flag is set before navigating, so the hidden-apps screen
                    // opens with the flag already stored.
                    obc.setFlag(true, 8L);
                    PrivateSpaceTarget target = pending.target;
                    pending.navigate(new HiddenAppsController(target.context));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final HomeTilesAdapter theme =
                        (HomeTilesAdapter) this.state;
                View themedContext =
                        (View) receiver;
                CalendarEvent calendarEvent = (CalendarEvent) argument;
                ScopeHolder.Companion companion = ScopeHolder.Companion;
                long startTime = calendarEvent.startTime;
                companion.getClass();
                // Builds the calendar provider's time URI, for example a startTime of 1000 ms
                // gives CONTENT_URI/time/1000, which VIEW opens at that moment.
                Uri.Builder buildUpon = CalendarContract.CONTENT_URI.buildUpon();
                buildUpon.appendPath("time");
                ContentUris.appendId(buildUpon, startTime);
                Uri build = buildUpon.build();
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW").setData(build), theme.themedContext, themedContext);
                // The tiles refresh is started right after the launch request, whether or not an
                // activity was found.
                theme.launchRefresh();
                return Unit.INSTANCE;
            }
            case 8: {
                final CalendarEventsController eventsController =
                        (CalendarEventsController) this.state;
                FavoritesHeader header =
                        (FavoritesHeader) receiver;
                final View view = (View) argument;
                CoroutineLauncher.launch$default(eventsController.scope, null, 0,
                        new CalendarEventsCoroutine(eventsController, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                final RefreshEvent refreshEvent =
                        (RefreshEvent) this.state;
                FavoritesHeader header =
                        (FavoritesHeader) receiver;
                final View view = (View) argument;
                refreshEvent.bus.dispatch(refreshEvent);
                return Unit.INSTANCE;
            }
            case 10: {
                ToggleAction toggleAction = (ToggleAction) this.state;
                ComposerAdapter scopeContext2 = (ComposerAdapter) receiver;
                int intValue = (Integer) argument;
                // condB is false only when the two low bits equal binary 10; e.g. 6 gives 6&3=2 so
                // condB is false and the low bit is 0, while 7 gives 3 so condB is true and the
                // low bit is 1.
                condB = (intValue & 3) != 2;
                intValue = (intValue & 1);
                // When the flag test holds the toggle runs with 0; otherwise the adapter is just
                // refreshed.
                if (scopeContext2.hasFlag(intValue, condB)) {
                    toggleAction.run(0, scopeContext2);
                } else {
                    scopeContext2.refresh();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SyncContext ctx = (SyncContext) this.state;
                // The three type checks are independent ifs, so an argument matching none of them
                // does nothing and one matching several runs every matching step.
                if (argument instanceof ImageHolder) {
                    ImageHolder item = (ImageHolder) argument;
                    androidx.collection.MutableScatterSet callback = (androidx.collection.MutableScatterSet) ctx.callback;
                    // The set is created lazily on the first ImageHolder and stored back on the
                    // context, so later calls add to the same set.
                    if (callback == null) {
                        int defaultCapacity = Constants.DEFAULT_CAPACITY;
                        callback = new androidx.collection.MutableScatterSet(defaultCapacity);
                        ctx.callback = callback;
                    }
                    callback.add(item);
                    TrackerSink sink = (TrackerSink) ctx.sink;
                    sink.onItem(item);
                }
                // Sync results are handed to the context as they arrive, independently of any
                // image tracking above.
                if (argument instanceof SyncResult) {
                    ctx.sync((SyncResult) argument);
                }
                if (argument instanceof PendingState) {
                    ((PendingState) argument).commit();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                TargetHolder holder = (TargetHolder) this.state;
                FavoritesHeader header = (FavoritesHeader) receiver;
                View view = (View) argument;
                CoroutineLauncher.launch$default(holder.targetId, null, 0,
                        new LauncherSuspendLambda3(holder, null, 22), 3);
                return Unit.INSTANCE;
            }
            case 13: {
                final CharSequence text = (CharSequence) this.state;
                SmallImageViewHolder ctx =
                        (SmallImageViewHolder) receiver;
                Context context = ((View) argument).getContext();
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 14: {
                final NiagaraFabConfig themeSelection =
                        (NiagaraFabConfig) this.state;
                AnimationContext animationContext =
                        (AnimationContext) receiver;
                View itemView =
                        (View) argument;
                final FloatingActionButton largeFab = itemView.findViewById(R.id.large_fab);
                ThemeHost themeHost = (ThemeHost) themeSelection.target;
                // The FAB icon is tinted with the palette's tint and its background with the
                // palette's background, so both follow the currently active palette.
                ColorPalette currentPalette = themeHost.currentPalette();
                int i = currentPalette.tint;
                int i2 = currentPalette.background;

                largeFab.getDrawable().setTint(i);

                largeFab.setBackgroundTintList(ColorStateList.valueOf(i2));

                return Unit.INSTANCE;
            }
            case 15: {
                final OsState state = (OsState) this.state;
                FavoritesHeader header = (FavoritesHeader) receiver;
                View view = (View) argument;
                // Cases 15 and 16 use the same task class with 0 and 1 respectively, each on its
                // own state's scope.
                CoroutineLauncher.launch$default(state.source, null, 0, new StartListeningTask(state, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                final ListenTarget target = (ListenTarget) this.state;
                FavoritesHeader header = (FavoritesHeader) receiver;
                View view = (View) argument;
                CoroutineLauncher.launch$default(target.scope, null, 0, new StartListeningTask(target, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 17: {
                final SuspendFunction handler = (SuspendFunction) this.state;
                File file = (File) receiver;
                IOException exception = (IOException) argument;
                // Wraps a file error handler: the result is checked only for TERMINATE, so any
                // other answer lets the walk continue by returning Unit.
                Object result = handler.invoke(file, exception);
                if (result == kotlin.io.OnErrorAction.TERMINATE) {
                    // The abort exception is thrown through rethrow so it leaves this method
                    // without a throws clause.
                    throw rethrow(new FileAbortException(file, null, null));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final ShortcutAction2 action =
                        (ShortcutAction2) this.state;
                AnimationContext ctx =
                        (AnimationContext) receiver;
                final View itemView =
                        (View) argument;
                AppCompatImageView iconImageView = itemView.findViewById(R.id.icon_image_view);
                TextView titleTextView = itemView.findViewById(R.id.content_text_view);
                // Icon loading is started as a coroutine, while the title text is set on this call
                // regardless of when that work runs.
                CoroutineLauncher.launch$default(ctx.scope, null, 0,
                        new SuspendBlockCoroutine(action, itemView, iconImageView, null, 24), 3);
                titleTextView.setText(action.label);
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerAdapter scopeContext2 = (ComposerAdapter) receiver;
                int intValue = (Integer) argument;
                // Same low-bit test as case 10; this branch reads no captured state.
                condA = (intValue & 3) != 2;
                if (scopeContext2.hasFlag(intValue & 1, condA)) {
                    throw null;
                }
                scopeContext2.refresh();
                return Unit.INSTANCE;
            }
            case 20: {
                final LauncherPreferences preferences =
                        (LauncherPreferences) this.state;
                SmallImageViewHolder holder = (SmallImageViewHolder) receiver;
                final View v =
                        (View) argument;
                // Uses whatever activity the tracker currently holds; with none tracked, the click
                // does nothing.
                BaseActivity currentActivity = (BaseActivity) ActivityTracker.INSTANCE.getCurrentActivity();
                if (currentActivity != null) {
                    CoroutineLauncher.launch$default(Checks.sampleOrder(currentActivity), null,
                            0, new PreferencesActivityTask(preferences, currentActivity, null, 26), 3);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final ColorListener listener =
                        (ColorListener) this.state;
                FavoritesHeader adapter =
                        (FavoritesHeader) receiver;
                View view = (View) argument;
                // The tutorial flag is cleared both in memory and in the stored preferences, so it
                // stays off after the listener is recreated.
                listener.showMostUsedTutorial = false;
                Strings.putBoolean(listener.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return Unit.INSTANCE;
            }
            case 22: {
                final ViewHolderFactory viewHolderFactory =
                        (ViewHolderFactory) this.state;
                View view = (View) receiver;
                HourlyWeatherItem hourlyWeatherItem = (HourlyWeatherItem) argument;
                ActionRunnable actionRunnable = (ActionRunnable) viewHolderFactory.callbacks;
                actionRunnable.getClass();
                boolean launched = false;
                try {
                    // Builds an explicit launcher intent for a fixed package and activity, so it
                    // only resolves if that app is installed.
                    Intent activityIntent = new Intent("android.intent.action.MAIN");
                    activityIntent.setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
                    activityIntent.addCategory("android.intent.category.LAUNCHER");
                    AppUtils.launchWithAnimation(activityIntent, actionRunnable.context, view);
                    launched = true;
                } catch (ActivityLaunchFailedException e) {
                    launched = false;
                }
                // The result is true only when launchWithAnimation returned without
                // ActivityLaunchFailedException; other exceptions are not caught here.
                return Boolean.valueOf(launched);
            }
            case 23: {
                final IconPackDownloadManager iconSizePreference =
                        (IconPackDownloadManager) this.state;
                SmallImageViewHolder holder = (SmallImageViewHolder) receiver;
                final int i = (Integer) argument;
                ActivityHolder.INSTANCE.reset();
                // The analytics event is sent at most once per preference object; the flag stays
                // set for its lifetime.
                if (!iconSizePreference.flag) {
                    Analytics2.logEvent(AnalyticsEvent.Companion, "icon_size_changed");
                    iconSizePreference.flag = true;
                }
                SharedPreferences.Editor editor = iconSizePreference.sharedPrefs.edit();
                editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", i);
                // apply writes the new percentage asynchronously, so the value is visible in
                // memory at once but written to disk later.
                editor.apply();
                return Unit.INSTANCE;
            }
            case 24: {
                final PrivateSpaceController privateSpaceController =
                        (PrivateSpaceController) this.state;
                SmallImageViewHolder holder = (SmallImageViewHolder) receiver;
                View itemView =
                        (View) argument;
                LauncherAppsWrapper appsWrapper = (LauncherAppsWrapper) privateSpaceController.getPrefsStore();
                appsWrapper.refresh();
                return Unit.INSTANCE;
            }
            case 25: {
                final ActionSink actionSink = (ActionSink) this.state;
                FavoritesHeader ctx =
                        (FavoritesHeader) receiver;
                final View v =
                        (View) argument;
                ((DefaultLauncherPrompt) actionSink).openDownloadLink(v);
                return Unit.INSTANCE;
            }
            case 26: {
                final CoroutineJob job = (CoroutineJob) this.state;
                ComponentResolver resolver =
                        (ComponentResolver) receiver;
                ResolverScope request = (ResolverScope) argument;
                // Resolver and request are ignored; the result is whatever awaiting the captured
                // job yields.
                return CoroutineLauncher.awaitJob(job);
            }
            case 27: {
                final MediaSectionHearingAids state =
                        (MediaSectionHearingAids) this.state;
                FavoritesHeader adapter =
                        (FavoritesHeader) receiver;
                View view = (View) argument;
                // The task is started with false as its toggle value.
                CoroutineLauncher.launch$default(state.scope, null, 0,
                        new SectionToggleTask(state, false, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                final NetworkClient client =
                        (NetworkClient) this.state;
                FavoritesHeader ctx =
                        (FavoritesHeader) receiver;
                final View v =
                        (View) argument;
                client.openNetworkSettings();
                return Unit.INSTANCE;
            }
            default: {
                final NotificationCleaner cleaner = (NotificationCleaner) this.state;
                FavoritesHeader adapter =
                        (FavoritesHeader) receiver;
                View view = (View) argument;
                Notifier notifier = cleaner.notifier;
                // A fresh BatchController is built on every click, bound to the cleaner's
                // context (the Notifier is a one-method callback and holds none).
                BatchController batchController = new BatchController(cleaner, null, cleaner.context);
                CoroutineLauncher.launch$default(cleaner.scope, null, 0,
                        new BillingLambda(batchController, cleaner, null, 17), 3);
                return Unit.INSTANCE;
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...),
        // and the method never returns normally.
        throw (T) thrown;
    }
}
