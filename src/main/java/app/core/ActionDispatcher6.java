/*
 * Routes a family of small two-argument callbacks through one class. Each instance fixes an action
 * id when it is built, and dispatch switches on that id, casts its two untyped arguments to what
 * that branch expects, and runs the branch. The branches cover view clicks that open help pages,
 * settings or an activity; fold steps over marker items; a descending rank comparator; and factory
 * bodies that build components by pulling each constructor argument from a ComponentResolver.
 * Side-effect branches answer VoidResult.INSTANCE, and the others answer the value they compute.
 * Callers must pair an id with arguments of the types its branch casts to, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.categorization.CategoryStore;
import dralalio.launcher.settings.SettingsActivity;

public final class ActionDispatcher6 implements BiCallable {
    /**
     * Fixed for the life of the instance, so a given dispatcher always runs the same branch; any
     * value outside 0 to 24, negatives included, falls to the default branch.
     */
    public final int actionId;
    public ActionDispatcher6(int id) {
        actionId = id;
    }

    /**
     * Only the id is kept; the screen argument is neither stored nor read, so this behaves like
     * the one-argument constructor.
     */
    public ActionDispatcher6(SettingsScreen2 target, int id) {
        actionId = id;
    }

    /**
     * Each case block declares its own locals, so names like it and call can be reused across
     * branches without clashing; every branch returns, so no case falls through to the next.
     */
    @Override
    public final java.lang.Object dispatch(java.lang.Object a, java.lang.Object b) {
    switch(actionId) {
    // The first argument is cast to SmallImageViewHolder and held as HelpState; its owner supplies
    // the context for opening the help article, and the clicked view is not used.
    case 0: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        HelpLinks.openUrl(call.owner, "https://help.product.example/article/173-integrated-calculator");
        return VoidResult.INSTANCE;
    }
    // Runs the target without handing it the view and answers VoidResult, whereas the next branch
    // passes the view and returns whatever the target's handle yields.
    case 1: { android.view.View child = (android.view.View) a;
        ClickTarget it = (ClickTarget) b;
        it.run();
        return VoidResult.INSTANCE;
    }
    case 2: { android.view.View child = (android.view.View) a;
        ClickTarget it = (ClickTarget) b;
        return it.handle(child);
    }
    case 3: { android.view.View receiver = (android.view.View) a;
            SelectableItem it = (SelectableItem) b;
            ActionFunction converter = it.converter;
            // With no converter the answer is false; otherwise the converter's result is cast to
            // Boolean and unboxed, so a converter must return a Boolean.
            return converter != null ? ((java.lang.Boolean) converter.apply(receiver)).booleanValue() : false;
        }
    // Works like the help-link branches, but the context comes from the reachability holder's
    // context field rather than from an owner.
    case 4: { ReachabilityState call = (ReachabilityViewHolder) a;
        android.view.View it = (android.view.View) b;
        HelpLinks.openUrl(call.context, "https://help.product.example/article/144-server-not-reachable");
        return VoidResult.INSTANCE;
    }
    case 5: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        HelpLinks.openUrl(call.owner, "https://help.product.example/article/102-home-screen-not-staying-as-default");
        return VoidResult.INSTANCE;
    }
    case 6: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        // The current settings screen is closed with false before the settings activity is opened
        // from the owner context, anchored on the clicked view and with null as the extra
        // argument.
        SettingsScreen2.closeCurrentScreen(false);
        SettingsActivity.Companion.openSettings(call.owner, it, null);
        return VoidResult.INSTANCE;
    }
    case 7: { SmallImageViewHolder call = (SmallImageViewHolder) a;
        android.view.View view = (android.view.View) b;
        // Touches only the companion, then logs the menu-open event before the launch is tried, so
        // the event is recorded even if the start fails below.
        AtAGlanceStylesActivity.Companion.getClass();
        Analytics2.logEvent(AnalyticsEvent.Companion, "menu_open_at_a_glance_styles");
        // The context comes from the clicked view, not from the holder, and is used both to build
        // the intent and to start it.
        android.content.Context context = view.getContext();
        android.content.Intent intent = new android.content.Intent(context, AtAGlanceStylesActivity.class);
        intent.setSourceBounds(CoordinateUtil.boundsOf(view));
        // Measured sizes come from the last measure pass; an unmeasured view gives 0 for both and
        // so a zero-sized start rectangle.
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        // Scale up from a centered square of the view
        android.app.ActivityOptions options;
        // The square's side is the shorter dimension, centred along the longer one. Example: a 300
        // by 200 view takes this branch with left (300 - 200) / 2 = 50, top 0 and a 200 by 200
        // square; a square view starts at 0, 0 and covers the whole view.
        if (viewWidth >= viewHeight) {
            int rectLeft = (viewWidth - viewHeight) / 2;
            int rectRight = viewHeight;
            options = android.app.ActivityOptions.makeScaleUpAnimation(view, rectLeft, 0, rectRight, viewHeight);
        } else {
            int rectRight = viewWidth;
            // Example: a 200 by 300 view starts at x 0 and y (300 - 200) / 2 = 50, with a 200 by
            // 200 square.
            options = android.app.ActivityOptions.makeScaleUpAnimation(view, 0, (viewHeight - viewWidth) / 2, rectRight, viewWidth);
        }
        // Any exception from starting the activity, such as no matching activity, is caught and
        // shown as a short generic error toast instead of propagating out of the click.
        try {
            context.startActivity(intent, ActivityStarter.toBundle(options));
        } catch (java.lang.Exception e) {
            android.widget.Toast.makeText(context, R.string.error_unknown, android.widget.Toast.LENGTH_SHORT).show();
        }
        return VoidResult.INSTANCE;
    }
    // Opens the article through startActivitySafely with a VIEW intent, passing the clicked view
    // along with the owner context.
    case 8: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://help.product.example/article/194-fix-theme-wallpaper")), call.owner, it);
        return VoidResult.INSTANCE;
    }
    case 9: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://help.product.example/article/194-fix-theme-wallpaper")), call.owner, it);
        return VoidResult.INSTANCE;
    }
    case 10: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        android.content.Context context = call.owner;
        // The link is read from a string resource through the owner context rather than written
        // inline, and the same context then starts the view intent.
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(context.getString(R.string.community_themes_link))), context, it);
        return VoidResult.INSTANCE;
    }
    case 11: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://help.product.example/article/193-theme-sharing")), call.owner, it);
        return VoidResult.INSTANCE;
    }
    // Counting step for a fold over MarkerInterface values: a is the running result and b the next
    // item; an item that is not a MarkerItem leaves the result untouched.
    case 12: { MarkerInterface it = (MarkerInterface) b;
        // Running count of marker items; a count of 0 yields the item itself
        if (!(it instanceof MarkerItem)) {
            return a;
        }
        // Any value that is not an Integer, null included, counts as 1. Example: a null start
        // followed by a MarkerItem gives 1 + 1 = 2, and a running 3 gives 4.
        java.lang.Integer count = a instanceof java.lang.Integer ? (java.lang.Integer) a : null;
        int safe = count != null ? count : 1;
        // When the count is zero, counting stops and the current item is returned, so the next
        // step sees a non-Integer and restarts from 1.
        return safe != 0 ? safe + 1 : it;
    }
    // First-match step: once a MarkerItem is held, it is kept for every later item; until then
    // each MarkerItem becomes the result, and any other item gives null.
    case 13: { MarkerItem current = (MarkerItem) a;
        MarkerInterface it = (MarkerInterface) b;
        return current != null ? current : it instanceof MarkerItem ? (MarkerItem) it : null;
    }
    // acc must already hold arrays with room for every MarkerItem that will arrive; writing past a
    // full array throws ArrayIndexOutOfBoundsException.
    case 14: { MarkerList acc = (MarkerList) a;
        MarkerInterface it = (MarkerInterface) b;
        // Appends the item and its value at the next free slot
        if (it instanceof MarkerItem) {
            MarkerItem node = (MarkerItem) it;
            java.lang.Object value = node.value();
            // Both arrays are written at the same index before size is advanced, so values[i]
            // always belongs to items[i]. Example: with size 2, the value and the node land at
            // index 2 and size becomes 3.
            acc.values[acc.size] = value;
            acc.items[acc.size++] = node;
        }
        return acc;
    }
    // Factory body: a is the resolver that dependencies come from, and b is the resolver scope,
    // which is not used. Each argument is resolved with null for the two extra parameters, in
    // left-to-right order.
    case 15: { ComponentResolver selfBuilder = (ComponentResolver) a;
        ResolverScope lifetime = (ResolverScope) b;
        // Names the class first (Kotlin's synthetic $$delegatedProperties is not readable from Java);
        // the constructor call below initializes it.
        java.lang.Object delegatedProperties = PrivateSpaceController.class;
        // Two arguments are lambdas inside LazyValue, so their resolve calls run only when a
        // lambda is invoked, not while the controller is built; all the others are resolved before
        // the constructor runs. Several casts name a type other than the lookup key, so the object
        // registered under that key must also be of the cast type.
        return new PrivateSpaceController(
            (Context) selfBuilder.resolve(ClassLookup.of(Context.class), null, null),
            (AppScope) selfBuilder.resolve(ClassLookup.of(AppScope.class), null, null),
            (SharedPreferences) selfBuilder.resolve(ClassLookup.of(SharedPreferences.class), null, null),
            (ActionDispatcher7) selfBuilder.resolve(ClassLookup.of(ActionDispatcher7.class), null, null),
            (AccessibilityNode) selfBuilder.resolve(ClassLookup.of(AccessibilityNode.class), null, null),
            (EventDispatcher2) selfBuilder.resolve(ClassLookup.of(EventDispatcher2.class), null, null),
            (LauncherConfig) selfBuilder.resolve(ClassLookup.of(ServiceHandle.class), null, null),
            (ValidityChecker) selfBuilder.resolve(ClassLookup.of(ValidityChecker.class), null, null),
            (PackageManagerHelper) selfBuilder.resolve(ClassLookup.of(IconCache.class), null, null),
            (AnimationConfig) selfBuilder.resolve(ClassLookup.of(AnimationConfig.class), null, null),
            (Toaster) selfBuilder.resolve(ClassLookup.of(PackCache.class), null, null),
            new LazyValue<>(() -> selfBuilder.resolve(ClassLookup.of(UserProfileService.class), null, null)),
            (UserProfileService) selfBuilder.resolve(ClassLookup.of(FontQuery.class), null, null),
            (ActivityIconSource) selfBuilder.resolve(ClassLookup.of(ActivityIconSource.class), null, null),
            (DraftStore) selfBuilder.resolve(ClassLookup.of(DraftStore.class), null, null),
            (ActionSink) selfBuilder.resolve(ClassLookup.of(ActionSink.class), null, null),
            (Presenter2) selfBuilder.resolve(ClassLookup.of(PermissionChecker.class), null, null),
            (ClipboardStore) selfBuilder.resolve(ClassLookup.of(ClipboardStore.class), null, null),
            (FrameTicker) selfBuilder.resolve(ClassLookup.of(SettingsStore.class), null, null),
            // The bridge to the search screen (a launch reads its current screen, ShortcutAction2; a hidden profile reloads it).
            new LazyValue<>(() -> selfBuilder.resolve(ClassLookup.of(SearchScreen.class), null, null)));
    }
    // Resolves each dependency into a local first; the locals reach the constructor in the order
    // they were resolved, apart from the theme store.
    case 16: { ComponentResolver component = (ComponentResolver) a;
        ResolverScope lifetime = (ResolverScope) b;
        java.lang.Object companion = SettingsScreen2.Companion;
        // SearchScreen is resolved immediately here, whereas the previous branch resolves it
        // inside a lambda.
        SearchScreen searchScreen = (SearchScreen) component.resolve(ClassLookup.of(SearchScreen.class), null, null);
        CoroutineScope2 scope = (CoroutineScope2) component.resolve(ClassLookup.of(AppScope.class), null, null);
        SharedPreferences preferences = (SharedPreferences) component.resolve(ClassLookup.of(SharedPreferences.class), null, null);
        ItemFilter itemFilter = (ItemFilter) component.resolve(ClassLookup.of(ItemFilter.class), null, null);
        BatchSettings actionDispatcher = (BatchSettings) component.resolve(ClassLookup.of(ActionDispatcher7.class), null, null);
        ClockSource clockSource = (ClockSource) component.resolve(ClassLookup.of(ClockSource.class), null, null);
        ClipboardStore clipboardStore = (ClipboardStore) component.resolve(ClassLookup.of(ClipboardStore.class), null, null);
        Marker9 marker = (Marker9) component.resolve(ClassLookup.of(Marker9.class), null, null);
        Reporter dataCache = (Reporter) component.resolve(ClassLookup.of(Reporter.class), null, null);
        Callbacks callbacks = (Callbacks) component.resolve(ClassLookup.of(Callbacks.class), null, null);
        NotificationOnboardingController notificationOnboarding = (NotificationOnboardingController) component.resolve(ClassLookup.of(NotificationOnboardingController.class), null, null);
        ShareTarget scopeHolder = (ShareTarget) component.resolve(ClassLookup.of(ScopeHolder.class), null, null);
        FolderController folderController = (FolderController) component.resolve(ClassLookup.of(FolderController.class), null, null);
        TimeFormatter dateTimeFormatter = (TimeFormatter) component.resolve(ClassLookup.of(LocalDateTimeFormatter.class), null, null);
        // Resolved but not handed to the constructor
        ThemeStore themeStore = (ThemeStore) component.resolve(ClassLookup.of(ThemeStore.class), null, null);
        FontSettings fontSettings = (FontSettings) component.resolve(ClassLookup.of(FontSettings.class), null, null);
        WidgetCreator widgetCreator = (WidgetCreator) component.resolve(ClassLookup.of(WidgetCreator.class), null, null);
        RequestQueue requestKey = (RequestQueue) component.resolve(ClassLookup.of(RequestQueue.class), null, null);
        PermissionKey permissionRequester = (PermissionKey) component.resolve(ClassLookup.of(PermissionRequester2.class), null, null);
        ItemBinder itemBinder = (ItemBinder) component.resolve(ClassLookup.of(ItemBinder.class), null, null);
        FontQuery fontQuery = (FontQuery) component.resolve(ClassLookup.of(FontQuery.class), null, null);
        ChainHost chainHost = (ChainHost) component.resolve(ClassLookup.of(ChainHost.class), null, null);
        return new SettingsScreen2(searchScreen, scope, preferences, itemFilter, actionDispatcher, clockSource,
            clipboardStore, marker, dataCache, callbacks, notificationOnboarding, scopeHolder, folderController,
            dateTimeFormatter, fontSettings, widgetCreator, requestKey, permissionRequester, itemBinder, fontQuery,
            chainHost);
    }
    // As in the other factory branches, the scope argument is ignored and every constructor
    // argument is resolved immediately, in order, before the download manager is built.
    case 17: { ComponentResolver self = (ComponentResolver) a;
        ResolverScope lifetime = (ResolverScope) b;
        return new IconPackDownloadManager(
            (ThemeIconLoader) self.resolve(ClassLookup.of(ThemeIconLoader.class), null, null),
            (Subscribable) self.resolve(ClassLookup.of(Subscribable.class), null, null),
            (PackageQuery) self.resolve(ClassLookup.of(PackageQuery.class), null, null),
            (IconSizeProvider) self.resolve(ClassLookup.of(LauncherSettings.class), null, null),
            (Stub) self.resolve(ClassLookup.of(Stub.class), null, null),
            (ThemeDetailFragment) self.resolve(ClassLookup.of(ThemeDetailFragment.class), null, null),
            (SuspendRunner) self.resolve(ClassLookup.of(ComponentStore.class), null, null),
            (ActionDispatcher7) self.resolve(ClassLookup.of(ActionDispatcher7.class), null, null),
            (UserProfileService) self.resolve(ClassLookup.of(FontQuery.class), null, null),
            (OnboardingRepository) self.resolve(ClassLookup.of(ClockSource.class), null, null),
            (GridSettings) self.resolve(ClassLookup.of(ClipboardStore.class), null, null),
            (Notifier) self.resolve(ClassLookup.of(AppScope.class), null, null),
            (PackLoader) self.resolve(ClassLookup.of(PackLoader.class), null, null),
            (SharedPreferences) self.resolve(ClassLookup.of(SharedPreferences.class), null, null),
            (WidgetParams) self.resolve(ClassLookup.of(WidgetParams.class), null, null),
            (StateHolder) self.resolve(ClassLookup.of(GridStore.class), null, null),
            (ScreenNavigator) self.resolve(ClassLookup.of(OnboardingController.class), null, null),
            (AnimationConfig) self.resolve(ClassLookup.of(AnimationConfig.class), null, null),
            (RemoteIconPackDownloader) self.resolve(ClassLookup.of(DialogHost.class), null, null),
            (PermissionStore) self.resolve(ClassLookup.of(Dispatcher.class), null, null),
            (ServerCheckPolicy) self.resolve(ClassLookup.of(DataSource.class), null, null),
            (BackendClient) self.resolve(ClassLookup.of(BackendClient.class), null, null),
            // Its state cell is the vote's store, whose list the voting results load (votingResultsTip), as the tips' StateHolder.
            (StateHolder) self.resolve(ClassLookup.of(VotingRepository.class), null, null),
            (ScrollSettings) self.resolve(ClassLookup.of(ScrollSettings.class), null, null),
            (ColumnSettings) self.resolve(ClassLookup.of(SelectionStore.class), null, null),
            (CategoryStore) self.resolve(ClassLookup.of(CategoryStore.class), null, null),
            (DisplayMetricsProvider) self.resolve(ClassLookup.of(DisplayMetricsProvider.class), null, null),
            (RemoteConfig) self.resolve(ClassLookup.of(RemoteConfig.class), null, null),
            (Context) self.resolve(ClassLookup.of(Context.class), null, null));
    }
    // Follows the same factory pattern with the scope unused; the resolver itself is also passed,
    // together with 16, into the first argument.
    case 18: { ComponentResolver component = (ComponentResolver) a;
        ResolverScope scope = (ResolverScope) b;
        // The first argument wraps a ProviderFunction in a LazyValue and is not resolved
        // directly here. The rest resolve left to right.
        return new IconPackEntry(
            new LazyValue<>(new LazyDefinition(component, 16)),
            (ThemeIconLoader) component.resolve(ClassLookup.of(ThemeIconLoader.class), null, null),
            (Subscribable) component.resolve(ClassLookup.of(Subscribable.class), null, null),
            (LauncherSettings) component.resolve(ClassLookup.of(LauncherSettings.class), null, null),
            (Marker5) component.resolve(ClassLookup.of(Marker5.class), null, null),
            (Stub) component.resolve(ClassLookup.of(Stub.class), null, null),
            (TimeSource) component.resolve(ClassLookup.of(TimeSource.class), null, null),
            (ActionDispatcher7) component.resolve(ClassLookup.of(ActionDispatcher7.class), null, null),
            (ClockSource) component.resolve(ClassLookup.of(ClockSource.class), null, null),
            (ClipboardStore) component.resolve(ClassLookup.of(ClipboardStore.class), null, null),
            (PaletteStore) component.resolve(ClassLookup.of(PaletteStore.class), null, null),
            (AppScope) component.resolve(ClassLookup.of(AppScope.class), null, null),
            (AnimationConfig) component.resolve(ClassLookup.of(AnimationConfig.class), null, null),
            (DialogHost) component.resolve(ClassLookup.of(DialogHost.class), null, null));
    }
    // Only the launcher state is deferred through a lambda, so that lookup happens when the lambda
    // is invoked; every other argument is resolved immediately.
    case 19: { ComponentResolver selfHost = (ComponentResolver) a;
        ResolverScope childScope = (ResolverScope) b;
        return new WidgetCreator(
            (Context) selfHost.resolve(ClassLookup.of(Context.class), null, null),
            (ItemFilter) selfHost.resolve(ClassLookup.of(ItemFilter.class), null, null),
            (ClockSource) selfHost.resolve(ClassLookup.of(ClockSource.class), null, null),
            (LifecycleListener) selfHost.resolve(ClassLookup.of(ListSource.class), null, null),
            (WidgetHostManager) selfHost.resolve(ClassLookup.of(BubbleDataSource.class), null, null),
            (BatchSettings) selfHost.resolve(ClassLookup.of(ActionDispatcher7.class), null, null),
            (ClipboardStore) selfHost.resolve(ClassLookup.of(ClipboardStore.class), null, null),
            // The launcher's home state that addWidget performs its action on (the container's LauncherState).
            new LazyValue<>(() -> selfHost.resolve(ClassLookup.of(LauncherState.class), null, null)),
            (ErrorReporter) selfHost.resolve(ClassLookup.of(AnimationConfig.class), null, null),
            (WidgetParams) selfHost.resolve(ClassLookup.of(PaletteSource.class), null, null),
            (SelectionStore) selfHost.resolve(ClassLookup.of(SelectionStore.class), null, null));
    }
    // Comparator step ordering by rank, highest first: the result is positive when second outranks
    // first. Example: ranks 5 and 8 give 8 - 5 = 3, so second sorts ahead; equal ranks give 0.
    case 20: { RankedApp first = (RankedApp) a;
        RankedApp second = (RankedApp) b;
        return second.rank - first.rank;
    }
    // Forwards the view to the wrapped click listener and answers VoidResult; the next branch does
    // the same for a different holder type.
    case 21: { android.view.View v = (android.view.View) a;
        TapListener target = (TapListener) b;
        target.listener.onClick(v);
        return VoidResult.INSTANCE;
    }
    case 22: { android.view.View child = (android.view.View) a;
        ClickListener owner = (ClickListener) b;
        owner.listener.onClick(child);
        return VoidResult.INSTANCE;
    }
    // The view is ignored; this branch only calls dismiss on the owner's listener.
    case 23: { android.view.View it = (android.view.View) a;
        LongTapListener owner = (LongTapListener) b;
        owner.listener.dismiss();
        return VoidResult.INSTANCE;
    }
    // Unlike the help branches above, the view passed to startActivitySafely is null, so the
    // launch is not tied to the clicked view.
    case 24: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://help.product.example/article/178-digital-wellbeing-results")), call.owner, null);
        return VoidResult.INSTANCE;
    }
    // Reached for every id not matched above, so an out-of-range id still opens this article and
    // still needs a SmallImageViewHolder as the first argument.
    default: { HelpState call = (SmallImageViewHolder) a;
        android.view.View it = (android.view.View) b;
        ActivityStarter.startActivitySafely(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://help.product.example/article/177-digital-wellbeing-initiative-what-changes")), call.owner, null);
        return VoidResult.INSTANCE;
    }
    }
    }
}
