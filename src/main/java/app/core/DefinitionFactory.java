/*
 * Supplies, through one two-argument compute method, two kinds of callback with the branch fixed
 * by the index given at construction: dependency definitions that build objects from a
 * ComponentResolver, and view click handlers that act on a holder and a View. Most definition
 * branches look up each dependency by class key through resolve with two null extra arguments,
 * cast it to the type the constructor takes, and return a new instance. Several pass a LazyValue
 * over a ComponentProvider bound to the same resolver instead of a resolved instance. The click
 * branches start an activity or open a help link through the holder's target and return one shared
 * constant. No state is kept between calls apart from the final index, so one instance can be
 * called again and again, and each call runs its lookups anew.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.AppCoroutineScope;
import app.core.SuspendFunction1;
import app.core.xHQhTJmjAzjSkCSD;

import com.google.firebase.messaging.FirebaseMessaging;

import org.koin.core.error.NoDefinitionFoundException;

/**
 * Definition and click callbacks, selected by {@link #switchIndex}.
 */
public final class DefinitionFactory implements SuspendFunction1 {
    /**
     * Fixed at construction, so each instance always runs the same branch of compute.
     * Any value outside 0 to 28, negatives included, falls through to the default branch.
     */
    public final int switchIndex;

    /**
     * Stores the index without checking it, so an index outside the handled range only shows when
     * compute falls into the default branch.
     */
    public DefinitionFactory(int i) {
        this.switchIndex = i;
    }

    /**
     * Dispatches on switchIndex and first casts both arguments to the types that branch expects. A
     * wrong pair, for example a View passed to a definition branch, fails with ClassCastException
     * before anything is resolved or started. Every branch either returns or throws. Branches that
     * return a field, a resolved value or a library result pass on whatever that holds.
     */
    @Override
    public final Object compute(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                ComponentResolver single = (ComponentResolver) obj;
                ResolverScope it = (ResolverScope) obj2;
                // The SectionHost lookup runs even though the stub is built without it, so this
                // branch still needs a resolvable SectionHost definition and fails with whatever
                // resolve throws if there is none.
                SectionHost sectionHost = (SectionHost) single.resolve(ClassLookup.qualifierOf(SectionHost.class), null, null);
                return new SectionHostStub();
            case 1:
                ComponentResolver single2 = (ComponentResolver) obj;
                ResolverScope it2 = (ResolverScope) obj2;
                ScreenHost screenHost = (ScreenHost) single2.resolve(ClassLookup.qualifierOf(ScreenHost.class), null, null);
                // The wrapper receives the resolved ScreenHost itself, so whether it shares that
                // object with other users depends on how the ScreenHost definition is registered.
                return new ScreenHostWrapper(screenHost);
            case 2:
                ComponentResolver factory = (ComponentResolver) obj;
                ResolverScope it3 = (ResolverScope) obj2;
                // ScreenHost and UserProfileService are resolved before the others, but all five are resolved
                // before the constructor runs. Keep the cast order in line with the
                // ThemeDetailFragment parameter order.
                Object objResolve = factory.resolve(ClassLookup.qualifierOf(ScreenHost.class), null, null);
                Object objResolve2 = factory.resolve(ClassLookup.qualifierOf(UserProfileService.class), null, null);
                // The second and third arguments are looked up under UserProfileService and
                // ClockSource but cast to FontQuery and OnboardingRepository. Those registrations
                // must yield objects of the cast types, or the branch throws ClassCastException
                // after the first two lookups.
                return new ThemeDetailFragment((ScreenHost) objResolve, (FontQuery) objResolve2, (OnboardingRepository) factory.resolve(ClassLookup.qualifierOf(ClockSource.class), null, null), (ItemFactory) factory.resolve(ClassLookup.qualifierOf(ItemFactory.class), null, null), (Constants2) factory.resolve(ClassLookup.qualifierOf(Constants2.class), null, null));
            case 3:
                ComponentResolver single3 = (ComponentResolver) obj;
                ResolverScope it4 = (ResolverScope) obj2;
                ConsentSettings consentSettings = (ConsentSettings) single3.resolve(ClassLookup.qualifierOf(ConsentSettings.class), null, null);
                Context contextVarResolve = (Context) single3.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                // ConsentSettings and Context are cast as soon as they are resolved, while
                // BackendClient stays an Object until the constructor call. A wrong type for any
                // of the three therefore fails at a different step, but all before construction.
                Object objResolve3 = single3.resolve(ClassLookup.qualifierOf(BackendClient.class), null, null);
                // The three lookups run in the same order the constructor takes its arguments, so
                // the error reported is for the first of ConsentSettings, Context and
                // BackendClient that cannot be resolved.
                return new ConsentManager(consentSettings, contextVarResolve, (BackendClient) objResolve3);
            case 4:
                ComponentResolver single4 = (ComponentResolver) obj;
                ResolverScope it5 = (ResolverScope) obj2;
                // Callbacks and UserProfileService are resolved first even though they are the last two
                // constructor arguments. FontSettings and Marker5 are resolved afterwards, while
                // the argument list is evaluated.
                Object objResolve4 = single4.resolve(ClassLookup.qualifierOf(Callbacks.class), null, null);
                Object objResolve5 = single4.resolve(ClassLookup.qualifierOf(UserProfileService.class), null, null);
                return new TileConfig((FontSettings) single4.resolve(ClassLookup.qualifierOf(FontSettings.class), null, null), (Marker5) single4.resolve(ClassLookup.qualifierOf(Marker5.class), null, null), (Callbacks) objResolve4, (UserProfileService) objResolve5);
            case 5:
                ComponentResolver factory2 = (ComponentResolver) obj;
                ResolverScope it6 = (ResolverScope) obj2;
                // Both lookups run inline in argument order, ItemFilter first and then
                // AppCoroutineScope, and the FilterBinder is built only if both succeed.
                return new FilterBinder((ItemFilter) factory2.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null), (AppCoroutineScope) factory2.resolve(ClassLookup.qualifierOf(AppCoroutineScope.class), null, null));
            case 6:
                ComponentResolver factory3 = (ComponentResolver) obj;
                ResolverScope it7 = (ResolverScope) obj2;
                Object objResolve6 = factory3.resolve(ClassLookup.qualifierOf(ThemeTarget.class), null, null);
                Object objResolve7 = factory3.resolve(ClassLookup.qualifierOf(PackLoader.class), null, null);
                Object objResolve8 = factory3.resolve(ClassLookup.qualifierOf(LauncherSettings.class), null, null);
                Object objResolve9 = factory3.resolve(ClassLookup.qualifierOf(Marker5.class), null, null);
                Object objResolve10 = factory3.resolve(ClassLookup.qualifierOf(Subscribable.class), null, null);
                Object objResolve11 = factory3.resolve(ClassLookup.qualifierOf(AnimationConfig.class), null, null);
                // Six dependencies are resolved up front and the last two, AnimationSource and
                // ValueHolder6, inline. All eight are therefore looked up in constructor order,
                // starting with ThemeTarget.
                return new SequenceSource((ThemeTarget) objResolve6, (PackLoader) objResolve7, (LauncherSettings) objResolve8, (Marker5) objResolve9, (Subscribable) objResolve10, (AnimationConfig) objResolve11, (AnimationSource) factory3.resolve(ClassLookup.qualifierOf(AnimationSource.class), null, null), (ValueHolder6) factory3.resolve(ClassLookup.qualifierOf(ValueHolder6.class), null, null));
            case 7:
                SmallImageViewHolder smallImageViewHolder = (SmallImageViewHolder) obj;
                View p2 = (View) obj2;
                // Wraps a bare view-downloads intent with no data or extras and hands it, the
                // holder's target and a null third argument to AppUtils.startActivitySafely. The
                // shared constant is returned whatever that call does, provided it does not throw.
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW_DOWNLOADS"), smallImageViewHolder.target, null);
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 8:
                AnimationContext animationContext = (AnimationContext) obj;
                ButtonType buttonType = (ButtonType) obj2;
                // Apart from the two casts, which reject other argument types, this branch only
                // returns the shared constant.
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 9:
                SmallImageViewHolder smallImageViewHolder2 = (SmallImageViewHolder) obj;
                View it8 = (View) obj2;
                // Opens a fixed help article link through CoroutineLauncher.openUrl with the
                // holder's target. Branch 10 works the same way and differs only in the link it
                // opens.
                CoroutineLauncher.openUrl(smallImageViewHolder2.target, "https://help.app.example/article/102-launcher-not-staying-as-default");
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 10:
                SmallImageViewHolder smallImageViewHolder3 = (SmallImageViewHolder) obj;
                View it9 = (View) obj2;
                CoroutineLauncher.openUrl(smallImageViewHolder3.target, "https://help.app.example/article/136-severe-issues");
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 11:
                SearchHolder receiver = (SearchHolder) obj;
                View it10 = (View) obj2;
                // Reading the static Companion field makes Java initialize AppSearchController if
                // that has not happened yet. The holder and the View are otherwise left alone
                // before the shared constant is returned.
                AppSearchCompanion appSearchCompanion = AppSearchController.Companion;
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 12:
                ComponentResolver single5 = (ComponentResolver) obj;
                ResolverScope it11 = (ResolverScope) obj2;
                Context contextVarResolve2 = (Context) single5.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                Object objResolve12 = single5.resolve(ClassLookup.qualifierOf(IconTheme2.class), null, null);
                // The third argument is a LazyValue wrapping a ComponentProvider over this same
                // resolver with selector 7, rather than an instance resolved here.
                return new UserCache(contextVarResolve2, (IconTheme2) objResolve12, new LazyValue<>(new ComponentProvider(single5, 7)));
            case 13:
                ComponentResolver single6 = (ComponentResolver) obj;
                ResolverScope it12 = (ResolverScope) obj2;
                // Branches 13, 14 and 15 each expose one field of the same start-up holder (the
                // TaskHandle StartupInitializer declares): primary, secondary and tertiary. Each
                // call resolves the holder again, and returns whatever that field holds at that
                // moment.
                return StartupHolder.of(single6.resolve(ClassLookup.qualifierOf(TaskHandle.class), null, null)).primary;
            case 14:
                ComponentResolver single7 = (ComponentResolver) obj;
                ResolverScope it13 = (ResolverScope) obj2;
                return StartupHolder.of(single7.resolve(ClassLookup.qualifierOf(TaskHandle.class), null, null)).secondary;
            case 15:
                ComponentResolver single8 = (ComponentResolver) obj;
                ResolverScope it14 = (ResolverScope) obj2;
                return StartupHolder.of(single8.resolve(ClassLookup.qualifierOf(TaskHandle.class), null, null)).tertiary;
            case 16:
                ComponentResolver single9 = (ComponentResolver) obj;
                ResolverScope it15 = (ResolverScope) obj2;
                // Nothing is taken from the resolver here. The result is whatever ActionRunner.run
                // returns for a new ActionHandler2 built with 3, and a new ActionHandler2 is
                // created on each call.
                return ActionRunner.run(new ActionHandler2(3));
            case 17:
                ComponentResolver single10 = (ComponentResolver) obj;
                ResolverScope it16 = (ResolverScope) obj2;
                try {
                    // Context is the only lookup inside the try, so the catch below sees failures
                    // from that lookup, from its cast and from getSharedPreferences, and nothing
                    // else.
                    Context contextVarResolve3 = (Context) single10.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                    // Android hands out one shared SharedPreferences object per file name within a
                    // process, so repeated calls of this branch all return the same preferences
                    // file, opened in private mode for this app's user ID only.
                    return contextVarResolve3.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE);
                } catch (Exception e2) {
                    // Java sees Koin's exception as checked, which resolve does not declare: only it is translated.
                    if (!(e2 instanceof NoDefinitionFoundException)) throw e2;
                    // Everything other than Koin's NoDefinitionFoundException, including a
                    // ClassCastException from the Context cast, has already been rethrown
                    // unchanged, so only a missing Context definition reaches this message. The
                    // message names androidContext() as the setup step, and the 2 is passed
                    // through as given.
                    throw new MissingDefinitionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 2);
                }
            case 18:
                ComponentResolver single11 = (ComponentResolver) obj;
                ResolverScope it17 = (ResolverScope) obj2;
                try {
                    Context contextVarResolve4 = (Context) single11.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                    // Uses the same Context lookup and error translation as branch 17, but returns
                    // the context's PackageManager instead of a preferences file.
                    return contextVarResolve4.getPackageManager();
                } catch (Exception e22) {
                    // Java sees Koin's exception as checked, which resolve does not declare: only it is translated.
                    if (!(e22 instanceof NoDefinitionFoundException)) throw e22;
                    throw new MissingDefinitionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 2);
                }
            case 19:
                ComponentResolver factory4 = (ComponentResolver) obj;
                ResolverScope it18 = (ResolverScope) obj2;
                // SharedPreferences is resolved before anything else, so if preferences cannot be
                // supplied the ActionDispatcher7 lookup never runs.
                Object objResolve13 = factory4.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null);
                Object objResolve14 = factory4.resolve(ClassLookup.qualifierOf(ActionDispatcher7.class), null, null);
                // PermissionStore (what ActionHandler2 binds 19 as and ServiceFactory3 resolves) depends on the
                // SharedPreferences definition, which branch 17 supplies if that is the one registered.
                return new PermissionStore((SharedPreferences) objResolve13, (BatchSettings) objResolve14);
            case 20:
                ComponentResolver factory5 = (ComponentResolver) obj;
                ResolverScope it19 = (ResolverScope) obj2;
                // Only the resultBuffer field is kept, and the dispatcher itself is dropped. The
                // object registered under ActivityLauncher must be an ActivityResultDispatcher,
                // and the hub gets the buffer that field holds at this moment.
                ResultBuffer resultBuffer = ((ActivityResultDispatcher) factory5.resolve(ClassLookup.qualifierOf(ActivityLauncher.class), null, null)).resultBuffer;
                return new SubscriptionHub(resultBuffer);
            case 21:
                ComponentResolver single12 = (ComponentResolver) obj;
                ResolverScope it20 = (ResolverScope) obj2;
                // Uses the source field of the start-up holder, not primary, secondary or tertiary. The
                // arguments are resolved inline in constructor order, so a failure to resolve any
                // one of them means no LauncherContext is built.
                return new dralalio.launcher.niagarald.LauncherContext(StartupHolder.of(single12.resolve(ClassLookup.qualifierOf(TaskHandle.class), null, null)).source, (IconTheme2) single12.resolve(ClassLookup.qualifierOf(IconTheme2.class), null, null), (AppCoroutineScope) single12.resolve(ClassLookup.qualifierOf(AppCoroutineScope.class), null, null), (JsonCodec) single12.resolve(ClassLookup.qualifierOf(JsonCodec.class), null, null), (AppConfig2) single12.resolve(ClassLookup.qualifierOf(AppConfig2.class), null, null), (Context) single12.resolve(ClassLookup.qualifierOf(Context.class), null, null), (SharedPreferences) single12.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null), (BackendClient) single12.resolve(ClassLookup.qualifierOf(BackendClient.class), null, null), (SettingsRepository) single12.resolve(ClassLookup.qualifierOf(SettingsRepository.class), null, null), (TransitionSpecs) single12.resolve(ClassLookup.qualifierOf(TransitionSpecs.class), null, null), (AnalyticsTracker) single12.resolve(ClassLookup.qualifierOf(AnalyticsTracker.class), null, null), (AppListProvider) single12.resolve(ClassLookup.qualifierOf(AppListProvider.class), null, null));
            case 22:
                ComponentResolver single13 = (ComponentResolver) obj;
                ResolverScope it21 = (ResolverScope) obj2;
                Object objResolve15 = single13.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                Object objResolve16 = single13.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null);
                Object objResolve17 = single13.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null);
                // Context, SharedPreferences and ItemFilter are resolved now, each in argument
                // order. The fourth argument instead defers to a ComponentProvider with selector
                // 13 over this same resolver, wrapped in a LazyValue.
                return new FloatCallback((Context) objResolve15, (SharedPreferences) objResolve16, (ItemFilter) objResolve17, new LazyValue(new ComponentProvider(single13, 13)));
            case 23:
                ComponentResolver single14 = (ComponentResolver) obj;
                ResolverScope it22 = (ResolverScope) obj2;
                // The lookups below run one after another, so the first definition that is missing
                // or fails stops the branch and later keys are never looked up. Reordering these
                // lines changes which error is reported when a definition is absent, not the
                // object that is built.
                Object objResolve18 = single14.resolve(ClassLookup.qualifierOf(AppCoroutineScope.class), null, null);
                Object objResolve19 = single14.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null);
                Object objResolve20 = single14.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null);
                Object objResolve21 = single14.resolve(ClassLookup.qualifierOf(xHQhTJmjAzjSkCSD.class), null, null);
                Object objResolve22 = single14.resolve(ClassLookup.qualifierOf(PageHandlers.class), null, null);
                Object objResolve23 = single14.resolve(ClassLookup.qualifierOf(ActivityLauncher.class), null, null);
                Object objResolve24 = single14.resolve(ClassLookup.qualifierOf(ConsentSettings.class), null, null);
                Object objResolve25 = single14.resolve(ClassLookup.qualifierOf(UserProfileService.class), null, null);
                Object objResolve26 = single14.resolve(ClassLookup.qualifierOf(ActivityIconSource.class), null, null);
                Object objResolve27 = single14.resolve(ClassLookup.qualifierOf(LocaleSource.class), null, null);
                Object objResolve28 = single14.resolve(ClassLookup.qualifierOf(ShortcutStore.class), null, null);
                Object objResolve29 = single14.resolve(ClassLookup.qualifierOf(ShortcutLauncher.class), null, null);
                Object objResolve30 = single14.resolve(ClassLookup.qualifierOf(FeatureFlags.class), null, null);
                Object objResolve31 = single14.resolve(ClassLookup.qualifierOf(SettingsStore.class), null, null);
                Object objResolve32 = single14.resolve(ClassLookup.qualifierOf(ThemeRegistry.class), null, null);
                Object objResolve33 = single14.resolve(ClassLookup.qualifierOf(DockSource.class), null, null);
                Object objResolve34 = single14.resolve(ClassLookup.qualifierOf(IconWriter.class), null, null);
                Object objResolve35 = single14.resolve(ClassLookup.qualifierOf(IconPackStore.class), null, null);
                Object objResolve36 = single14.resolve(ClassLookup.qualifierOf(ShortcutEntityFactoryProvider.class), null, null);
                Object objResolve37 = single14.resolve(ClassLookup.qualifierOf(ShortcutMatcher.class), null, null);
                Object objResolve38 = single14.resolve(ClassLookup.qualifierOf(LocaleStore.class), null, null);
                Object objResolve39 = single14.resolve(ClassLookup.qualifierOf(LauncherModel.class), null, null);
                // Eight keys name another role elsewhere (ClockSource, NotificationBadges, WidgetSource,
                // ShortcutSource, WallpaperSource, SaveSystemFactory, PackLoader, Subscribable: the onboarding state,
                // the app model's badges, the widget tags, the shortcut import's source, the theme editor's wallpaper
                // source, the save system's factory, the icon pack settings, the icon packs), so those eight arguments
                // are resolved by the type the manager takes them as; the other keys are the manager's types under a
                // second name.
                // All 23 arguments are resolved before construction, and BadgeSettings is resolved
                // inline last. Their order must match the NougatShortcutManager parameter order
                // exactly, because several neighbouring parameters could not be told apart by
                // position alone.
                return new NougatShortcutManager((kotlinx.coroutines.CoroutineScope) objResolve18, (SharedPreferences) objResolve19, (ItemRepository) objResolve20, (DatabaseExecutor) objResolve21, (IconEntryRepository) objResolve22, (ActivityResultTracker) objResolve23, (AppStateMonitor) objResolve24, (UserCache) objResolve25, (LauncherAppsHelper) objResolve26, (SesameHelper) objResolve27, (ShortcutStore) objResolve28, (ShortcutLauncher) objResolve29, (FeatureFlags) objResolve30, (SettingsStore) objResolve31, (SesameActionSupport) objResolve32, (OnboardingRepository) objResolve33, (IconWriter) objResolve34, (PackLoaderDependencies) objResolve35, (ShortcutEntityFactoryProvider) objResolve36, (ShortcutMatcher) objResolve37, (ShortcutMatchApplier) objResolve38, (LauncherModel) objResolve39, (DebouncerFactory) single14.resolve(ClassLookup.qualifierOf(BadgeSettings.class), null, null));
            case 24:
                ComponentResolver factory6 = (ComponentResolver) obj;
                ResolverScope it23 = (ResolverScope) obj2;
                Object objResolve40 = factory6.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null);
                Object objResolve41 = factory6.resolve(ClassLookup.qualifierOf(ActionDispatcher7.class), null, null);
                Object objResolve42 = factory6.resolve(ClassLookup.qualifierOf(ItemStore.class), null, null);
                Object objResolve43 = factory6.resolve(ClassLookup.qualifierOf(ScreenNavigator.class), null, null);
                Object objResolve44 = factory6.resolve(ClassLookup.qualifierOf(ActivityLauncher.class), null, null);
                Object objResolve45 = factory6.resolve(ClassLookup.qualifierOf(ActionSource.class), null, null);
                // The LazyValue over selector 10 is the sixth argument, between ActivityLauncher
                // and ActionSource. ActionSource itself is resolved eagerly before construction,
                // along with the other five dependencies.
                return new ActionCoordinator((ItemFilter) objResolve40, (ActionDispatcher7) objResolve41, (ItemStore) objResolve42, (ScreenNavigator) objResolve43, (ActivityLauncher) objResolve44, new LazyValue(new ComponentProvider(factory6, 10)), (ActionSource) objResolve45);
            case 25:
                ComponentResolver single15 = (ComponentResolver) obj;
                ResolverScope it24 = (ResolverScope) obj2;
                FirebaseMessaging firebaseMessagingInstance;
                // The lock on the FirebaseMessaging class is held only around getInstance. The
                // instance it returns is handed out as is, and the resolver is never consulted.
                synchronized (FirebaseMessaging.class) {
                    firebaseMessagingInstance = FirebaseMessaging.getInstance();
                }
                return firebaseMessagingInstance;
            case 26:
                ComponentResolver factory7 = (ComponentResolver) obj;
                ResolverScope it25 = (ResolverScope) obj2;
                Object objResolve46 = factory7.resolve(ClassLookup.qualifierOf(ActionDispatcher7.class), null, null);
                Object objResolve47 = factory7.resolve(ClassLookup.qualifierOf(CallbackHolder.class), null, null);
                Object objResolve48 = factory7.resolve(ClassLookup.qualifierOf(AnimationSource.class), null, null);
                // The three dependencies are resolved in constructor order, ActionDispatcher7,
                // CallbackHolder and then AnimationSource, before the renderer is built.
                return new BubbleRenderer((ActionDispatcher7) objResolve46, (CallbackHolder) objResolve47, (AnimationSource) objResolve48);
            case 27:
                ComponentResolver single16 = (ComponentResolver) obj;
                ResolverScope it26 = (ResolverScope) obj2;
                Object objResolve49 = single16.resolve(ClassLookup.qualifierOf(BubbleRenderer.class), null, null);
                Object objResolve50 = single16.resolve(ClassLookup.qualifierOf(ClockSource.class), null, null);
                // The renderer comes from whatever definition supplies BubbleRenderer rather than
                // being built here. It is resolved before ClockSource, so a failure in building
                // the renderer is reported first.
                return new BubbleController((BubbleRenderer) objResolve49, (ClockSource) objResolve50);
            case 28:
                ComponentResolver factory8 = (ComponentResolver) obj;
                ResolverScope it27 = (ResolverScope) obj2;
                Object objResolve51 = factory8.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                Object objResolve52 = factory8.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null);
                Object objResolve53 = factory8.resolve(ClassLookup.qualifierOf(ItemBinder.class), null, null);
                Object objResolve54 = factory8.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null);
                Object objResolve55 = factory8.resolve(ClassLookup.qualifierOf(CallbackHolder.class), null, null);
                Object objResolve56 = factory8.resolve(ClassLookup.qualifierOf(SearchIndex.class), null, null);
                Object objResolve57 = factory8.resolve(ClassLookup.qualifierOf(TextFormatter.class), null, null);
                Object objResolve58 = factory8.resolve(ClassLookup.qualifierOf(ClockSource.class), null, null);
                Object objResolve59 = factory8.resolve(ClassLookup.qualifierOf(TileBinder.class), null, null);
                Object objResolve60 = factory8.resolve(ClassLookup.qualifierOf(RequestParams2.class), null, null);
                Object objResolve61 = factory8.resolve(ClassLookup.qualifierOf(xHQhTJmjAzjSkCSD.class), null, null);
                Object objResolve62 = factory8.resolve(ClassLookup.qualifierOf(ActionDispatcher7.class), null, null);
                Object objResolve63 = factory8.resolve(ClassLookup.qualifierOf(ImageLoader.class), null, null);
                Object objResolve64 = factory8.resolve(ClassLookup.qualifierOf(ActionBuilder.class), null, null);
                Object objResolve65 = factory8.resolve(ClassLookup.qualifierOf(ValidityChecker.class), null, null);
                Object objResolve66 = factory8.resolve(ClassLookup.qualifierOf(ThemeLoader.class), null, null);
                Object objResolve67 = factory8.resolve(ClassLookup.qualifierOf(AppCoroutineScope.class), null, null);
                // The third and fourth arguments are LazyValue wrappers over selectors 8 and 9 on
                // this resolver. The 17 dependencies above are resolved first, then
                // UserProfileService and AnimationSource inline as the last two of the 21
                // constructor arguments.
                return new SectionHost((Context) objResolve51, (SharedPreferences) objResolve52, new LazyValue(new ComponentProvider(factory8, 8)), new LazyValue(new ComponentProvider(factory8, 9)), (ItemBinder) objResolve53, (ItemFilter) objResolve54, (CallbackHolder) objResolve55, (SearchIndex) objResolve56, (TextFormatter) objResolve57, (ClockSource) objResolve58, (TileBinder) objResolve59, (RequestParams2) objResolve60, (xHQhTJmjAzjSkCSD) objResolve61, (ActionDispatcher7) objResolve62, (ImageLoader) objResolve63, (ActionBuilder) objResolve64, (ValidityChecker) objResolve65, (ThemeLoader) objResolve66, (AppCoroutineScope) objResolve67, (UserProfileService) factory8.resolve(ClassLookup.qualifierOf(UserProfileService.class), null, null), (AnimationSource) factory8.resolve(ClassLookup.qualifierOf(AnimationSource.class), null, null));
            default:
                ComponentResolver single17 = (ComponentResolver) obj;
                ResolverScope it28 = (ResolverScope) obj2;
                // The dependencies are resolved, but the instance is built without them.
                Context objResolve68 = (Context) single17.resolve(ClassLookup.qualifierOf(Context.class), null, null);
                SharedPreferences objResolve69 = (SharedPreferences) single17.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null);
                ItemBinder objResolve70 = (ItemBinder) single17.resolve(ClassLookup.qualifierOf(ItemBinder.class), null, null);
                ItemFilter objResolve71 = (ItemFilter) single17.resolve(ClassLookup.qualifierOf(ItemFilter.class), null, null);
                CallbackHolder objResolve72 = (CallbackHolder) single17.resolve(ClassLookup.qualifierOf(CallbackHolder.class), null, null);
                SearchIndex objResolve73 = (SearchIndex) single17.resolve(ClassLookup.qualifierOf(SearchIndex.class), null, null);
                TextFormatter objResolve74 = (TextFormatter) single17.resolve(ClassLookup.qualifierOf(TextFormatter.class), null, null);
                ClockSource objResolve75 = (ClockSource) single17.resolve(ClassLookup.qualifierOf(ClockSource.class), null, null);
                TileBinder objResolve76 = (TileBinder) single17.resolve(ClassLookup.qualifierOf(TileBinder.class), null, null);
                ItemRenderer objResolve77 = (ItemRenderer) single17.resolve(ClassLookup.qualifierOf(ItemRenderer.class), null, null);
                xHQhTJmjAzjSkCSD objResolve78 = (xHQhTJmjAzjSkCSD) single17.resolve(ClassLookup.qualifierOf(xHQhTJmjAzjSkCSD.class), null, null);
                ActionDispatcher7 objResolve79 = (ActionDispatcher7) single17.resolve(ClassLookup.qualifierOf(ActionDispatcher7.class), null, null);
                ImageLoader objResolve80 = (ImageLoader) single17.resolve(ClassLookup.qualifierOf(ImageLoader.class), null, null);
                ActionBuilder objResolve81 = (ActionBuilder) single17.resolve(ClassLookup.qualifierOf(ActionBuilder.class), null, null);
                ValidityChecker objResolve82 = (ValidityChecker) single17.resolve(ClassLookup.qualifierOf(ValidityChecker.class), null, null);
                ThemeLoader objResolve83 = (ThemeLoader) single17.resolve(ClassLookup.qualifierOf(ThemeLoader.class), null, null);
                AppCoroutineScope objResolve84 = (AppCoroutineScope) single17.resolve(ClassLookup.qualifierOf(AppCoroutineScope.class), null, null);
                UserProfileService objResolve85 = (UserProfileService) single17.resolve(ClassLookup.qualifierOf(UserProfileService.class), null, null);
                AnimationSource objResolve86 = (AnimationSource) single17.resolve(ClassLookup.qualifierOf(AnimationSource.class), null, null);
                // All 19 lookups must succeed, in the order listed, before the stub is returned.
                // The list matches branch 28 except that ItemRenderer takes the place of
                // RequestParams2, and there are no lazy providers.
                return new DefaultStub();
        }
    }
}
