/*
 * Routes a two-argument callback to one of 26 UI actions chosen by an integer type. The
 * constructor stores the type and two payload objects, and invoke later casts those payloads and
 * its own two arguments to the types that case expects. Most cases bind a view, start an activity
 * or launch a coroutine through CoroutineLauncher.launch on a scope taken from the payload or
 * argument. In most cases arg1 is a BindingScope or similar host and arg2 the View, but some cases
 * pass the View first or pass a Number or size holder instead. The type used when building an
 * instance must match the payloads given, or the casts in invoke throw ClassCastException.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.animation.core.AnimationSpec;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.util.ArrayList;

public final class ViewActionDispatcher implements BiCallback {

    /**
     * Selects the switch branch in invoke; values 0 to 25 have their own case and any other value
     * falls to the default branch.
     */
    public final int type;
    /**
     * First payload; its runtime type depends on type and is only checked by the cast inside
     * invoke.
     */
    public final Object first;
    /**
     * Second payload, typed per case like first.
     */
    public final Object second;

    public ViewActionDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The int parameter i is not stored; only type, first and second decide later behaviour.
     */
    public ViewActionDispatcher(Object first, CallbackHolder second, int i, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the type to 13 and stores theme as first and adapter as second, the order case 13
     * reads them back in.
     */
    public ViewActionDispatcher(IconDialogAdapter adapter, ThemeTarget theme) {
        this.type = 13;
        this.second = adapter;
        this.first = theme;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UnitResult unit = UnitResult.value;
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0: {
                ValueRef ref = (ValueRef) first;
                IconDialogAdapter adapter = (IconDialogAdapter) second;
                BindingScope scope = (BindingScope) arg1;
                IconStyleSpec spec = (IconStyleSpec) arg2;
                // ref keeps the last applied spec, so a new coroutine starts only on a change.
                // Binding the same spec twice launches once; the second call sees an equal value
                // and returns.
                if (!spec.equals((IconStyleSpec) ref.value)) {
                    ref.value = spec;
                    CoroutineLauncher.launch(scope.scope, null, 0,
                            new ApplyStateCoroutine(adapter, scope, null, 0), 3);
                }
                return unit;
            }
            case 1: {
                DialogHost animator =
                        (DialogHost) first;
                TaskDispatcher2 config =
                        (TaskDispatcher2) second;
                ScopeHost host = (BindingScope) arg1;
                View view = (View) arg2;
                TextView headerTextView = (TextView) view.findViewById(R.id.header_text_view);
                ImageView iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
                // Both views are made fully transparent before the coroutine starts, so they begin
                // hidden whatever alpha the layout gave them; the loop receives both views and the
                // default animation map.
                headerTextView.setAlpha(0.0f);
                iconImageView.setAlpha(0.0f);
                java.util.Map animationSpec = WidgetRegistry.defaultAnimation;
                CoroutineLauncher.launch(host.scope, null, 0,
                        new SlideshowLoop(headerTextView, iconImageView, animator, config, animationSpec, null), 3);
                return unit;
            }
            case 2: {
                // intValue's result is unused, but the cast still requires arg2 to be a Number.
                Number number = (Number) arg2;
                number.intValue();
                DelayParams params =
                        (DelayParams) second;
                DelayTarget target = (DelayTarget) first;
                ComposerAdapter provider = (ComposerAdapter) arg1;
                // Same shape as cases 4 and 23, but with a one-day offset from
                // CalendarUtils.offsetDays.
                DelayHelper.invoke(target, params, provider,
                        CalendarUtils.offsetDays(1));
                return unit;
            }
            case 3: {
                View view = (View) arg2;
                ChangelogEntry entry =
                        (ChangelogEntry) second;
                ActionHandler handler =
                        (ActionHandler) first;
                ToggleTarget target =
                        (ToggleTarget) arg1;
                // The analytics event is recorded before the handler runs and is still recorded
                // when handler is null.
                Analytics2.trackEvent(AnalyticsEvent.Companion,
                        "changelog_blogpost_opened");
                if (handler != null) {
                    handler.invoke(entry);
                }
                return unit;
            }
            case 4: {
                Number number = (Number) arg2;
                number.intValue();
                ShortcutTarget shortcutTarget =
                        (ShortcutTarget) second;
                ChangelogTarget changelogTarget =
                        (ChangelogTarget) first;
                ComposerAdapter provider = (ComposerAdapter) arg1;
                // Uses a nine-day offset, unlike the one-day offset in cases 2 and 23.
                BindingModuleInstaller.install(changelogTarget, shortcutTarget, provider,
                        CalendarUtils.offsetDays(9));
                return unit;
            }
            case 5: {
                final View view = (View) arg2;
                final BindingScope scope =
                        (BindingScope) arg1;
                final Exception exception =
                        (Exception) second;
                final DebugInfoReporter reporter =
                        (DebugInfoReporter) first;
                // The view and scope arguments are unused; only the reporter's crash reporter and
                // the stored exception are passed on.
                AnimationConfig.showError(reporter.getCrashReporter(), exception);
                return unit;
            }
            case 6: {
                View view = (View) arg1;
                TileItem tileItem = (TileItem) arg2;
                TileViewHolderFactory factory =
                        (TileViewHolderFactory) first;
                TileViewHolder holder =
                        (TileViewHolder) second;
                // Cases 6 and 7 differ only in the holder type cast from second; both hand the
                // item, holder and view to the factory's delegate.
                factory.delegate.bind(tileItem, holder, view);
                return unit;
            }
            case 7: {
                View view = (View) arg1;
                TileItem tileItem = (TileItem) arg2;
                TileViewHolderFactory factory =
                        (TileViewHolderFactory) first;
                DividerViewHolder holder =
                        (DividerViewHolder) second;
                factory.delegate.bind(tileItem, holder, view);
                return unit;
            }
            case 8: {
                BindingScope scope =
                        (BindingScope) arg1;
                View view = (View) arg2;
                File backupFile = (File) second;
                BackupRestorer restorer =
                        (BackupRestorer) first;
                // getClass forces a null check on restorer before the file is tested.
                restorer.getClass();
                // The restore job is submitted only when the backup file exists on disk; otherwise
                // the precondition failure is raised with its message.
                if (backupFile.exists()) {
                    ActionDispatcher7 dispatcher = restorer.getDispatcher();
                    ActionDispatcher7.submit(dispatcher, new b.CaseLambda(26, backupFile));
                    return unit;
                }
                Preconditions.fail("Backup file must exist.");
                return null;
            }
            case 9: {
                View view = (View) arg2;
                PlaygroundPage builder =
                        (PlaygroundPage) second;
                ScopeHost host = (BindingScope) arg1;
                Intent intent = (Intent) first;
                Context context = builder.context;
                // The chooser title comes from the page's context while the launch goes through
                // the host activity, using AppUtils.startActivitySafely.
                AppUtils.startActivitySafely(Intent.createChooser(intent, context.getText(R.string.share_backup)),
                        host.activity, null);
                return unit;
            }
            case 10: {
                View view = (View) arg2;
                PlaygroundPage builder =
                        (PlaygroundPage) second;
                ScopeHost host = (BindingScope) arg1;
                ArrayList payloadList = new ArrayList((ArrayList) first);
                // remove(0) changes a copy of the list held in first. Each call takes the head
                // intent as the chooser target and leaves the stored list whole. An empty list throws
                // IndexOutOfBoundsException.
                Intent chooser =
                        Intent.createChooser((Intent) payloadList.remove(0),
                                builder.context.getText(R.string.upload_backup));
                // The remaining intents, after the head was removed, become the chooser's initial
                // intents. A list of three intents gives one chooser target plus two extra
                // entries.
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) payloadList.toArray(new Intent[0]));
                AppUtils.startActivitySafely(chooser, host.activity, null);
                return unit;
            }
            case 11: {
                View view = (View) arg2;
                String url =
                        (String) second;
                String eventName =
                        (String) first;
                ScopeHost host = (BindingScope) arg1;
                // Analytics is optional here: a null event name skips tracking but the URL still
                // opens.
                if (eventName != null) {
                    Analytics2.trackEvent(AnalyticsEvent.Companion, eventName);
                }
                BaseActivity currentActivity = host.activity;
                // The URL string is parsed as given and sent as an ACTION_VIEW intent through the
                // host activity.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                AppUtils.startActivitySafely(viewIntent, currentActivity, null);
                return unit;
            }
            case 12: {
                ContentSpec contentSpec =
                        (ContentSpec) first;
                Drawable drawable =
                        (Drawable) second;
                ToggleTarget target =
                        (ToggleTarget) arg1;
                View view = (View) arg2;
                // Cases 12 and 19 fill the same two child views, icon_image_view and
                // content_text_view, with text from the payload and the stored drawable.
                AppCompatImageView iconImageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                ((TextView) view.findViewById(R.id.content_text_view)).setText(contentSpec.text);
                iconImageView.setImageDrawable(drawable);
                return unit;
            }
            case 13: {
                IconDialogAdapter adapter =
                        (IconDialogAdapter) second;
                ThemeTarget theme =
                        (ThemeTarget) first;
                BindingScope scope = (BindingScope) arg1;
                View view = (View) arg2;
                CoroutineJob job = scope.scope;
                IconListBinding request = new IconListBinding(view);
                RecyclerView recyclerView = (RecyclerView) request.recyclerView;
                recyclerView.setAdapter(adapter);
                BaseActivity activity = scope.activity;
                dralalio.launcher.theming.ThemeHost repository = (dralalio.launcher.theming.ThemeHost) theme;
                ContextThemeWrapper palette;
                ThemeMode mode;
                // The palette is built from the current theme resource and a DARK or LIGHT mode
                // picked by isDark; the preview background drawable is then resolved through that
                // wrapped context.
                if (repository.isDark()) {
                    mode = ThemeMode.DARK;
                } else {
                    mode = ThemeMode.LIGHT;
                }
                palette = ThemeColors.wrap(activity, repository.currentPalette().themeRes, mode);
                view.setBackground(palette.getDrawable(R.drawable.hsi_preview_background));
                // The scroll reset only runs when the global flag is set and a layout manager is
                // attached; a RecyclerView without one is left as is.
                if (ContextHelper.needsScrollReset) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                // The posted runnable runs after the current layout pass, after the adapter and
                // background changes above.
                recyclerView.post(new ScrollRunnable(2, request));
                // Suggestions load only for an empty adapter, so rebinding a populated adapter
                // reuses its items instead of launching another loader.
                if (adapter.getItemCount() == 0) {
                    CoroutineLauncher.launch(job, null, 0,
                            new IconSuggestionLoader(adapter, palette, scope, request, null), 3);
                }
                return unit;
            }
            case 14: {
                View view = (View) arg2;
                TipCard menuItem =
                        (TipCard) arg1;
                NotificationType callbackHolder =
                        (NotificationType) second;
                UsageBreakerNotifier notifier =
                        (UsageBreakerNotifier) first;
                // When the notification flag is on and POST_NOTIFICATIONS is not granted, a
                // coroutine is launched on the notifier's scheduler; otherwise, including when the
                // flag is off, the dialog action is dispatched directly.
                if (FeatureFlags.notificationsEnabled && !((PermissionRequester) notifier.context).isGranted("android.permission.POST_NOTIFICATIONS")) {
                    CoroutineLauncher.launch(notifier.scheduler, null, 0,
                            new BillingLambda(notifier, menuItem, null, 14), 3);
                } else {
                    ActionDispatcher7.dispatch(notifier.repository,
                            new DialogAction(21, callbackHolder, notifier));
                }
                return unit;
            }
            case 15: {
                View view =
                        (View) arg2;
                BillingInfo billingInfo =
                        (BillingInfoImpl) arg1;
                AnimationConfig animationConfig =
                        (AnimationConfig) second;
                ReportHandler request =
                        (ReportHandler) first;
                // The billing repository goes through checkNotNull before the coroutine is
                // launched on it.
                CoroutineLauncher.launch(ActivityScopesKt.checkNotNull(billingInfo.repository), null, 0,
                        new BillingLambda(request, animationConfig, null, 29), 3);
                return unit;
            }
            case 16: {
                View view =
                        (View) arg1;
                FaqTile faqTile =
                        (FaqTile) arg2;
                ContainerList containers =
                        (ContainerList) second;
                PurchaseTileAdapter adapter =
                        (PurchaseTileAdapter) first;
                // expandable holds the tile's current state, so nextState is its toggle. A
                // collapsed tile becomes expanded and the reverse.
                boolean expandable = faqTile.expanded;
                boolean nextState = !expandable;
                // Haptic feedback is given on the container with the new state before the list
                // changes.
                AnimationSource hapticHelper = adapter.listener;
                TileList movedItems = adapter.tileList;
                ((HapticFeedbackHelper) hapticHelper).performAdaptiveHaptic((ConstraintLayout) containers.container, nextState);
                ((ElapsedClock) adapter.callback).getClass();
                // One timestamp n is shared by every tile built in this click, so collapsed and
                // expanded copies carry the same time.
                long n = SystemClock.elapsedRealtime();
                // Only when opening a tile are the other expanded FAQ tiles replaced by collapsed
                // copies, so at most one stays open. Closing a tile leaves the others unchanged.
                if (!expandable) {
                    movedItems.getClass();
                    int index = 0;
                    while (index < movedItems.size()) {
                        if (index >= movedItems.size()) {
                            Assertions.fail();
                            return null;
                        }
                        final int current = index;
                        ++index;
                        ListItem item = movedItems.get(current);
                        // Only FaqTile entries other than the clicked one are checked; other list
                        // items are skipped.
                        if (item instanceof FaqTile) {
                            final FaqTile other = (FaqTile) item;
                            if (other != faqTile) {
                                if (other.expanded) {
                                    movedItems.add(new FaqTile(other.position,
                                            other.question, other.answer,
                                            other.url, other.label, false, n));
                                }
                            }
                        }
                    }
                }
                // The clicked tile is rebuilt with the toggled state; its other fields are copied
                // unchanged.
                movedItems.add(new FaqTile(faqTile.position, faqTile.question, faqTile.answer,
                        faqTile.url, faqTile.label, nextState, n));
                // The fallback container animates only when a tile opens. The 20 dp distance is
                // scaled by density, so a density of 3.0 gives 60 px, over 300 ms.
                if (!expandable) {
                    ConstraintLayout relatedSectionsContainer = (ConstraintLayout) containers.fallbackContainer;
                    ViewAnimations.fadeInSlide(0.0f,
                            adapter.purchaseActivity.getResources().getDisplayMetrics().density * 20.0f, 10, relatedSectionsContainer,
                            false).setDuration(300L);
                }
                return unit;
            }
            case 17: {
                ClockTextParams widgetKey =
                        (ClockTextParams) arg1;
                SizeHolder sizeHolder =
                        (SizeHolder) arg2;
                ClockTextParams params =
                        (ClockTextParams) second;
                WidgetSlot host =
                        (WidgetSlot) first;
                // The height limit comes from the widget info for the key in arg1, while the
                // height input is params.maxHeight from the stored second payload.
                CodeRange range = ((WidgetHostManager) host.widgetManager).getWidgetInfo(widgetKey).heightLimit;
                // The computed height is divided by density before toPx. A result of 300 at
                // density 2.0 passes 150.
                sizeHolder.size = CoordinateUtil.toPx(DurationMath.computeHeight(params.maxHeight, range)
                        / host.context.getResources().getDisplayMetrics().density);
                return unit;
            }
            case 18: {
                AppPickerDialog dialog =
                        (AppPickerDialog) first;
                AppItem appItem =
                        (AppItem) second;
                BindingScope scope =
                        (BindingScope) arg1;
                View view = (View) arg2;
                // The coroutine runs on the dialog's own scope, not the binding scope in arg1.
                CoroutineLauncher.launch(dialog.scope, null, 0,
                        new AppSelectCoroutine(dialog, appItem, null, 0), 3);
                return unit;
            }
            case 19: {
                View view = (View) arg2;
                Drawable drawable =
                        (Drawable) second;
                AppEntry appItem =
                        (AppEntry) first;
                ToggleTarget target =
                        (ToggleTarget) arg1;
                AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                ((TextView) view.findViewById(R.id.content_text_view)).setText(appItem.title);
                imageView.setImageDrawable(drawable);
                return unit;
            }
            case 20: {
                View view = (View) arg2;
                VideoThumbnail config = (VideoThumbnail) first;
                androidx.media3.common.MediaItem source =
                        (androidx.media3.common.MediaItem) second;
                BindingScope scope = (BindingScope) arg1;
                BaseActivity activity = scope.activity;
                // Start, top and end use material16 and bottom uses material8, so the bottom
                // padding differs from the other three sides.
                int endPadding = CardLayoutFactory.dimenPixels(activity, R.dimen.material16);
                int bottomPadding = CardLayoutFactory.dimenPixels(activity, R.dimen.material8);
                int startPadding = CardLayoutFactory.dimenPixels(activity, R.dimen.material16);
                int topPadding = CardLayoutFactory.dimenPixels(activity, R.dimen.material16);
                CoordinateUtil.setPadding(view, startPadding, topPadding, endPadding, bottomPadding);
                CoroutineJob job = scope.scope;
                // The holder is built with the scope, view, job, media item and the thumbnail's
                // five parts, and no reference to it is kept here.
                new PlayerViewHolder(scope, view, job, source, false, null, config.header,
                        config.body, config.media, config.action, config.footer);
                return unit;
            }
            case 21: {
                View view = (View) arg2;
                BiCallback callback = (BiCallback) first;
                CharSequence text = (CharSequence) second;
                ScopeHost host = (BindingScope) arg1;
                AppCompatImageView iconImageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                TextView contentTextView = (TextView) view.findViewById(R.id.content_text_view);
                // The three child views are looked up once and handed, with the callback and text,
                // to the coroutine task.
                View animateContainer = view.findViewById(R.id.container_to_animate);
                CoroutineLauncher.launch(host.scope, null, 0,
                        new SuspendTask(animateContainer, callback, view, iconImageView, contentTextView, text, null, 11), 3);
                return unit;
            }
            case 22: {
                View view = (View) arg2;
                PlaygroundPage builder =
                        (PlaygroundPage) second;
                SettingsScreen2 screen =
                        (SettingsScreen2) first;
                BindingScope scope = (BindingScope) arg1;
                SearchScreen navigator = screen.navigator;
                // The snapshot's query and source are read before switching screens, then the
                // styles are dispatched, and the current screen is closed last.
                SearchSnapshot snapshot = screen.appChooser();
                navigator.switchScreen(new SearchEvent(snapshot.query, snapshot.source));
                ActionDispatcher7.dispatch(screen.batchSettings, builder.styles, false, null, 4);
                SettingsScreen2.closeCurrentScreen(false);
                return unit;
            }
            case 23: {
                Number number = (Number) arg2;
                number.intValue();
                ShortcutTarget shortcutTarget =
                        (ShortcutTarget) second;
                InstallTarget installTarget =
                        (InstallTarget) first;
                ComposerAdapter provider = (ComposerAdapter) arg1;
                // Same shape as case 2, with the one-day offset, but calls ChangelogInstaller.
                ChangelogInstaller.install(installTarget, shortcutTarget, provider, CalendarUtils.offsetDays(1));
                return unit;
            }
            case 24: {
                UpdatePrompt prompt =
                        (UpdatePrompt) first;
                UpdateInfo updateInfo =
                        (UpdateInfo) second;
                TipCard menuItem =
                        (TipCard) arg1;
                View view = (View) arg2;
                // The coroutine runs on the prompt's preferences scope and receives the prompt,
                // update info and tip card.
                CoroutineLauncher.launch(prompt.preferences, null, 0, new CoroutineLambda(prompt, updateInfo, menuItem, null, 17), 3);
                return unit;
            }
            case 25: {
                WallpaperCollectionAdapter adapter =
                        (WallpaperCollectionAdapter) first;
                WallpaperTileHolder holder =
                        (WallpaperTileHolder) second;
                View view = (View) arg1;
                WallpaperTileItem item =
                        (WallpaperTileItem) arg2;
                // getClass forces a null check on the adapter's activity before it is used as the
                // launch context.
                Context context = adapter.activity;
                context.getClass();
                View sharedView = holder.itemView;
                WallpaperInfo info = item.wallpaper;
                WallpaperSourceArgs args = new WallpaperSourceArgs(info.id,
                        info.url, info.author);
                Bundle bundle = new Bundle();
                // The wallpaper id, URL and author are wrapped into one parcelable under
                // arg_wallpaper_source for the editor to read.
                bundle.putParcelable("arg_wallpaper_source", args);
                Intent intent = new Intent(context, ThemeEditorActivity.class);
                intent.putExtras(bundle);
                Rect sourceBounds = null;
                // Source bounds are set only when a shared view exists; otherwise setSourceBounds
                // gets null.
                if (sharedView != null) {
                    sourceBounds = CoordinateUtil.getBounds(sharedView);
                }
                intent.setSourceBounds(sourceBounds);
                ActivityOptions options = null;
                if (sharedView != null) {
                    int width = sharedView.getMeasuredWidth();
                    int height = sharedView.getMeasuredHeight();
                    // The scale-up starts from a centred square of the view's shorter side. A 300
                    // by 200 view starts at x 50, y 0, size 200; a 200 by 300 view starts at x 0,
                    // y 50, size 200.
                    if (width >= height) {
                        options = ActivityOptions.makeScaleUpAnimation(sharedView, (width - height) / 2, 0, height, height);
                    } else {
                        options = ActivityOptions.makeScaleUpAnimation(sharedView, 0, (height - width) / 2, width, width);
                    }
                } else {
                    // Without a shared view, a custom slide-in from bottom and slide-out to top is
                    // used instead.
                    options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
                }
                try {
                    context.startActivity(intent, AppUtils.activityOptionsToBundle(options));
                } catch (Exception ignored) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            default: {
                WidgetSlot slot =
                        (WidgetSlot) first;
                SlotConfig slotConfig =
                        (SlotConfig) second;
                ClockTextParams widgetKey =
                        (ClockTextParams) arg1;
                SizeHolder sizeHolder =
                        (SizeHolder) arg2;
                // Works like case 17, but the height input is slotConfig.info.id and the payloads
                // are a slot and its config.
                CodeRange range = ((WidgetHostManager) slot.widgetManager).getWidgetInfo(widgetKey).heightLimit;
                sizeHolder.size = CoordinateUtil.toPx(DurationMath.computeHeight(slotConfig.info.id, range)
                        / slot.context.getResources().getDisplayMetrics().density);
                return unit;
            }
        }
    }
}
