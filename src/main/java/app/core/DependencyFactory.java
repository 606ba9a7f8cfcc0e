/*
 * Maps an integer id to one construction routine: create casts its two arguments, usually a
 * ComponentResolver and a ResolverScope, and runs the branch chosen by factoryId. Most branches
 * ask the resolver for each constructor argument by the class key from ClassLookup.keyOf, then
 * return a new instance built from those values. Branches 0 to 3 instead resolve the Database and
 * return one of its dao getters. Branch 4 works differently: it takes an AnimationContext and a
 * View, fills the view's icon and header, launches a coroutine and returns Unit.INSTANCE. No
 * result is kept between calls, so each create call repeats all of its resolves.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineDispatcher;

// Each factoryId builds one dependency from the resolver passed as the first argument.
public final class DependencyFactory implements SuspendFunction {

    /**
     * Set once at construction and read on every create call, so one instance always builds the
     * same kind of object. Values 0 to 28 pick a numbered case, and any other value, negative ones
     * included, falls through to the default branch.
     */
    public final int factoryId;

    /**
     * No range check is done here, so an out-of-range id is accepted and later builds a
     * ConfigStore. For example, new DependencyFactory(40).create(r, s) matches no case and returns
     * a ConfigStore from the default branch.
     */
    public DependencyFactory(int i) {
        this.factoryId = i;
    }

    /**
     * Both arguments are cast before use, so a value of the wrong type fails with
     * ClassCastException at the first cast of the chosen branch. A null obj2 passes the
     * ResolverScope cast, because casting null always succeeds, and the resolver branches never
     * read it after that.
     */
    @Override
    public final Object create(Object obj, Object obj2) {
        // Each case number decides what a given id builds, and the order doesn't follow the
        // results. For example, id 1 returns getDao16 while id 2 returns getDao15. Reordering or
        // renumbering cases therefore changes what existing ids produce.
        switch (factoryId) {
            // Cases 0 to 3 create nothing new. They resolve the Database and hand back whatever
            // its getter returns, unchanged.
            case 0:
                ComponentResolver $this$module0 = (ComponentResolver) obj;
                ResolverScope it0 = (ResolverScope) obj2;
                return ((Database) $this$module0.resolve(ClassLookup.keyOf(Database.class), null, null)).getDao14();
            case 1:
                ComponentResolver $this$module2 = (ComponentResolver) obj;
                ResolverScope it2 = (ResolverScope) obj2;
                return ((Database) $this$module2.resolve(ClassLookup.keyOf(Database.class), null, null)).getDao16();
            case 2:
                ComponentResolver $this$module1 = (ComponentResolver) obj;
                ResolverScope it1 = (ResolverScope) obj2;
                return ((Database) $this$module1.resolve(ClassLookup.keyOf(Database.class), null, null)).getDao15();
            // Id 3 maps to getDao13, the lowest-numbered of the four getters, even though it is
            // the last of these cases.
            case 3:
                ComponentResolver $this$module = (ComponentResolver) obj;
                ResolverScope it = (ResolverScope) obj2;
                return ((Database) $this$module.resolve(ClassLookup.keyOf(Database.class), null, null)).getDao13();
            // Here the first argument must be an AnimationContext and the second a View, unlike
            // every other branch. Calling id 4 with a resolver and a scope fails on the first
            // cast.
            case 4:
                AnimationContext $this$animate = (AnimationContext) obj;
                View t = (View) obj2;
                // The color and the foreground drawable are both loaded through the view's own
                // Context, so they resolve against that view's context rather than one from the
                // resolver.
                Context context = t.getContext();
                int backgroundColor = context.getColor(R.color.niagara_ocean);
                // The color is wrapped in a solid ColorDrawable so it can be passed as a Drawable
                // next to the foreground drawable when AdaptiveIconLayer is built.
                ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
                Drawable foregroundDrawable = context.getDrawable(R.drawable.ic_launcher_foreground);
                // The next two lookups cast their findViewById results to ImageView and TextView.
                // The layout of t must therefore contain icon_image_view and header_text_view of
                // those types. A missing id returns null and throws NullPointerException on the
                // setter call, and a wrong view type throws ClassCastException.
                AdaptiveIconLayer icon = new AdaptiveIconLayer(backgroundDrawable, foregroundDrawable, true, 8);
                ((ImageView) t.findViewById(R.id.icon_image_view)).setImageDrawable(icon);
                ((TextView) t.findViewById(R.id.header_text_view)).setText(R.string.niagara_launcher);
                // The follow-up work is launched in the animation context's scope, and the same
                // view t is passed into the LauncherSuspendLambda3, so that work runs against the
                // view just filled in above.
                CoroutineLauncher.launch(
                        $this$animate.scope,
                        null,
                        0,
                        new LauncherSuspendLambda3(t, null, 29),
                        3
                );
                // This branch has no dependency to return. Unit.INSTANCE is returned, and the
                // caller gets only the changes made to the view and the launched work.
                return Unit.INSTANCE;
            case 5:
                ComponentResolver $this$module3 = (ComponentResolver) obj;
                ResolverScope it3 = (ResolverScope) obj2;
                // All three OnboardingHost inputs come from the same resolver. The CoroutineScope
                // it gets is whatever that resolver binds to the CoroutineScope key, the same key
                // that cases 5, 6, 16, 19, 24, 26 and 28 also request.
                return new OnboardingHost(((DisclosureState) $this$module3.resolve(ClassLookup.keyOf(DisclosureState.class), null, null)), ((OnboardingStore) $this$module3.resolve(ClassLookup.keyOf(OnboardingStore.class), null, null)), ((CoroutineScope) $this$module3.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)));
            case 6:
                ComponentResolver $this$module4 = (ComponentResolver) obj;
                ResolverScope it4 = (ResolverScope) obj2;
                // Java evaluates these twenty-one arguments left to right, so resolution follows
                // constructor order, from PrefsSource through DisclosureState. If any resolve
                // throws, the ones after it are never requested and no SettingsBundle is built.
                return new SettingsBundle(((PrefsSource) $this$module4.resolve(ClassLookup.keyOf(PrefsSource.class), null, null)), ((LauncherPrefs) $this$module4.resolve(ClassLookup.keyOf(LauncherPrefs.class), null, null)), ((ThemeStore) $this$module4.resolve(ClassLookup.keyOf(ThemeStore.class), null, null)), ((Callbacks) $this$module4.resolve(ClassLookup.keyOf(Callbacks.class), null, null)), ((NotificationOnboardingController) $this$module4.resolve(ClassLookup.keyOf(NotificationOnboardingController.class), null, null)), ((SearchScreen) $this$module4.resolve(ClassLookup.keyOf(SearchScreen.class), null, null)), ((Presenter2) $this$module4.resolve(ClassLookup.keyOf(Presenter2.class), null, null)), ((ItemAdapter) $this$module4.resolve(ClassLookup.keyOf(ItemAdapter.class), null, null)), ((ItemFilter) $this$module4.resolve(ClassLookup.keyOf(ItemFilter.class), null, null)), ((ItemSorter) $this$module4.resolve(ClassLookup.keyOf(ItemSorter.class), null, null)), ((AnimationSource) $this$module4.resolve(ClassLookup.keyOf(AnimationSource.class), null, null)), ((TaskHandler) $this$module4.resolve(ClassLookup.keyOf(TaskHandler.class), null, null)), ((ChannelHolder) $this$module4.resolve(ClassLookup.keyOf(ChannelHolder.class), null, null)), ((Marker9) $this$module4.resolve(ClassLookup.keyOf(Marker9.class), null, null)), ((WidgetCreator) $this$module4.resolve(ClassLookup.keyOf(WidgetCreator.class), null, null)), ((ShareTarget) $this$module4.resolve(ClassLookup.keyOf(ShareTarget.class), null, null)), ((ResourceProvider) $this$module4.resolve(ClassLookup.keyOf(ResourceProvider.class), null, null)), ((CoroutineScope) $this$module4.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)), ((UsageEventListener) $this$module4.resolve(ClassLookup.keyOf(UsageEventListener.class), null, null)), ((SearchHistory) $this$module4.resolve(ClassLookup.keyOf(SearchHistory.class), null, null)), ((DisclosureState) $this$module4.resolve(ClassLookup.keyOf(DisclosureState.class), null, null)));
            case 7:
                ComponentResolver $this$module5 = (ComponentResolver) obj;
                ResolverScope it5 = (ResolverScope) obj2;
                // The Database is passed whole as a constructor argument here, unlike cases 0 to
                // 3, which only take a dao from it. The CoroutineDispatcher and PackageManager
                // must be bound under exactly those class keys for this branch to resolve.
                return new ShortcutScreen(((ConsentSettings) $this$module5.resolve(ClassLookup.keyOf(ConsentSettings.class), null, null)), ((CoroutineDispatcher) $this$module5.resolve(ClassLookup.keyOf(CoroutineDispatcher.class), null, null)), ((Database) $this$module5.resolve(ClassLookup.keyOf(Database.class), null, null)), ((ActivityIconSource) $this$module5.resolve(ClassLookup.keyOf(ActivityIconSource.class), null, null)), ((ItemFilter) $this$module5.resolve(ClassLookup.keyOf(ItemFilter.class), null, null)), ((TaskFactory) $this$module5.resolve(ClassLookup.keyOf(TaskFactory.class), null, null)), ((PackageManager) $this$module5.resolve(ClassLookup.keyOf(PackageManager.class), null, null)), ((ScreenNavigator) $this$module5.resolve(ClassLookup.keyOf(ScreenNavigator.class), null, null)));
            case 8:
                ComponentResolver $this$module6 = (ComponentResolver) obj;
                ResolverScope it6 = (ResolverScope) obj2;
                // The ColorCache binding is the only input, so ColorCacheStore depends on nothing
                // else this class resolves.
                return new ColorCacheStore(((ColorCache) $this$module6.resolve(ClassLookup.keyOf(ColorCache.class), null, null)));
            case 9:
                ComponentResolver $this$module7 = (ComponentResolver) obj;
                ResolverScope it7 = (ResolverScope) obj2;
                // BackgroundTasks is requested here and again in case 14. Changing how that key is
                // bound affects IconLoaderHolder and WidgetBinder together.
                return new IconLoaderHolder(((ActivityLauncher) $this$module7.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null)), ((SearchScreen) $this$module7.resolve(ClassLookup.keyOf(SearchScreen.class), null, null)), ((AnimationSource) $this$module7.resolve(ClassLookup.keyOf(AnimationSource.class), null, null)), ((BackgroundTasks) $this$module7.resolve(ClassLookup.keyOf(BackgroundTasks.class), null, null)));
            case 10:
                ComponentResolver $this$module8 = (ComponentResolver) obj;
                ResolverScope it8 = (ResolverScope) obj2;
                return new ItemFactory(((ItemParams) $this$module8.resolve(ClassLookup.keyOf(ItemParams.class), null, null)));
            case 11:
                ComponentResolver $this$module9 = (ComponentResolver) obj;
                ResolverScope it9 = (ResolverScope) obj2;
                // ColumnController takes two inputs, PrefsSource, which case 6 also requests, and
                // SaveSettings, which no other case here uses.
                return new ColumnController(((PrefsSource) $this$module9.resolve(ClassLookup.keyOf(PrefsSource.class), null, null)), ((SaveSettings) $this$module9.resolve(ClassLookup.keyOf(SaveSettings.class), null, null)));
            case 12:
                ComponentResolver $this$module10 = (ComponentResolver) obj;
                ResolverScope it10 = (ResolverScope) obj2;
                // BubbleRenderer is shared with case 16, CallbackHolder with cases 14 and 17, and
                // ThemeTarget with case 24. Each is looked up by the same class key in all of
                // those places.
                return new ServiceHolder2(((BubbleRenderer) $this$module10.resolve(ClassLookup.keyOf(BubbleRenderer.class), null, null)), ((ThemeTarget) $this$module10.resolve(ClassLookup.keyOf(ThemeTarget.class), null, null)), ((CallbackHolder) $this$module10.resolve(ClassLookup.keyOf(CallbackHolder.class), null, null)));
            case 13:
                ComponentResolver $this$module11 = (ComponentResolver) obj;
                ResolverScope it11 = (ResolverScope) obj2;
                // Cases 13, 20 and 25 all depend on PurchaseScreenArgs. A change to that binding
                // reaches PurchaseScreen, TaskCallbackPair and PurchaseHandler at once.
                return new PurchaseScreen(((PurchaseScreenArgs) $this$module11.resolve(ClassLookup.keyOf(PurchaseScreenArgs.class), null, null)));
            case 14:
                ComponentResolver $this$module12 = (ComponentResolver) obj;
                ResolverScope it12 = (ResolverScope) obj2;
                // WidgetBinder draws on eleven bindings, in constructor order from
                // SharedPreferences to BackgroundTasks. A failure in any one resolve stops the
                // rest, as in case 6.
                return new WidgetBinder(((SharedPreferences) $this$module12.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), ((BatchSettings) $this$module12.resolve(ClassLookup.keyOf(BatchSettings.class), null, null)), ((ConsentSettings) $this$module12.resolve(ClassLookup.keyOf(ConsentSettings.class), null, null)), ((ItemAdapter) $this$module12.resolve(ClassLookup.keyOf(ItemAdapter.class), null, null)), ((SearchScreen) $this$module12.resolve(ClassLookup.keyOf(SearchScreen.class), null, null)), ((DraftStore) $this$module12.resolve(ClassLookup.keyOf(DraftStore.class), null, null)), ((CallbackHolder) $this$module12.resolve(ClassLookup.keyOf(CallbackHolder.class), null, null)), ((Clock2) $this$module12.resolve(ClassLookup.keyOf(Clock2.class), null, null)), ((DefaultLauncherHelper) $this$module12.resolve(ClassLookup.keyOf(DefaultLauncherHelper.class), null, null)), ((AppConfig2) $this$module12.resolve(ClassLookup.keyOf(AppConfig2.class), null, null)), ((BackgroundTasks) $this$module12.resolve(ClassLookup.keyOf(BackgroundTasks.class), null, null)));
            case 15:
                ComponentResolver $this$module13 = (ComponentResolver) obj;
                ResolverScope it13 = (ResolverScope) obj2;
                // LauncherFactory requests eighteen bindings, among them ShortcutHolder,
                // PrefsHolder and ShortcutLoader, which cases 24, 28 and 26 of this class
                // construct. If those keys are bound to these factories, resolving id 15 runs
                // those branches too. None of them may then require LauncherFactory back without
                // forming a cycle.
                return new LauncherFactory(((OnboardingRepository) $this$module13.resolve(ClassLookup.keyOf(OnboardingRepository.class), null, null)), ((ItemBinder) $this$module13.resolve(ClassLookup.keyOf(ItemBinder.class), null, null)), ((ThemeLoader) $this$module13.resolve(ClassLookup.keyOf(ThemeLoader.class), null, null)), ((HomeWidgetController) $this$module13.resolve(ClassLookup.keyOf(HomeWidgetController.class), null, null)), ((WallpaperFragment) $this$module13.resolve(ClassLookup.keyOf(WallpaperFragment.class), null, null)), ((EventDispatcher2) $this$module13.resolve(ClassLookup.keyOf(EventDispatcher2.class), null, null)), ((SubscriptionHub) $this$module13.resolve(ClassLookup.keyOf(SubscriptionHub.class), null, null)), ((Pair2) $this$module13.resolve(ClassLookup.keyOf(Pair2.class), null, null)), ((ShortcutHolder) $this$module13.resolve(ClassLookup.keyOf(ShortcutHolder.class), null, null)), ((CardBuilder) $this$module13.resolve(ClassLookup.keyOf(CardBuilder.class), null, null)), ((DialogFactory) $this$module13.resolve(ClassLookup.keyOf(DialogFactory.class), null, null)), ((ScreenHost) $this$module13.resolve(ClassLookup.keyOf(ScreenHost.class), null, null)), ((Callbacks) $this$module13.resolve(ClassLookup.keyOf(Callbacks.class), null, null)), ((ThemeHolder) $this$module13.resolve(ClassLookup.keyOf(ThemeHolder.class), null, null)), ((PrefsHolder) $this$module13.resolve(ClassLookup.keyOf(PrefsHolder.class), null, null)), ((ShortcutLoader) $this$module13.resolve(ClassLookup.keyOf(ShortcutLoader.class), null, null)), ((ImageLoader) $this$module13.resolve(ClassLookup.keyOf(ImageLoader.class), null, null)), ((BubbleDataSource) $this$module13.resolve(ClassLookup.keyOf(BubbleDataSource.class), null, null)));
            case 16:
                ComponentResolver $this$module14 = (ComponentResolver) obj;
                ResolverScope it14 = (ResolverScope) obj2;
                // IconLayoutFactory gets seven inputs, including the same BubbleRenderer that case
                // 12 receives and a CoroutineScope from the shared key.
                return new IconLayoutFactory(((ThemeIconLoader) $this$module14.resolve(ClassLookup.keyOf(ThemeIconLoader.class), null, null)), ((BubbleRenderer) $this$module14.resolve(ClassLookup.keyOf(BubbleRenderer.class), null, null)), ((SequenceSource) $this$module14.resolve(ClassLookup.keyOf(SequenceSource.class), null, null)), ((PackLoader) $this$module14.resolve(ClassLookup.keyOf(PackLoader.class), null, null)), ((Subscribable) $this$module14.resolve(ClassLookup.keyOf(Subscribable.class), null, null)), ((LayoutSettings) $this$module14.resolve(ClassLookup.keyOf(LayoutSettings.class), null, null)), ((CoroutineScope) $this$module14.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)));
            case 17:
                ComponentResolver $this$module15 = (ComponentResolver) obj;
                ResolverScope it15 = (ResolverScope) obj2;
                // CardPresenter combines SearchScreen, CallbackHolder and ItemAdapter, which other
                // branches here also request, with four bindings used only in this case:
                // LauncherSettings, Navigator, Presenter and Marker5.
                return new CardPresenter(((SearchScreen) $this$module15.resolve(ClassLookup.keyOf(SearchScreen.class), null, null)), ((CallbackHolder) $this$module15.resolve(ClassLookup.keyOf(CallbackHolder.class), null, null)), ((ItemAdapter) $this$module15.resolve(ClassLookup.keyOf(ItemAdapter.class), null, null)), ((LauncherSettings) $this$module15.resolve(ClassLookup.keyOf(LauncherSettings.class), null, null)), ((Navigator) $this$module15.resolve(ClassLookup.keyOf(Navigator.class), null, null)), ((Presenter) $this$module15.resolve(ClassLookup.keyOf(Presenter.class), null, null)), ((Marker5) $this$module15.resolve(ClassLookup.keyOf(Marker5.class), null, null)));
            case 18:
                ComponentResolver $this$module16 = (ComponentResolver) obj;
                ResolverScope it16 = (ResolverScope) obj2;
                // OverviewLayout takes its Context from the resolver, not from a view as branch 4
                // does. Its context is therefore whatever is bound to the Context key.
                return new OverviewLayout(((DataSource) $this$module16.resolve(ClassLookup.keyOf(DataSource.class), null, null)), ((ActionDispatcher4) $this$module16.resolve(ClassLookup.keyOf(ActionDispatcher4.class), null, null)), ((Context) $this$module16.resolve(ClassLookup.keyOf(Context.class), null, null)), ((ShortcutLoader) $this$module16.resolve(ClassLookup.keyOf(ShortcutLoader.class), null, null)));
            case 19:
                ComponentResolver $this$module17 = (ComponentResolver) obj;
                ResolverScope it17 = (ResolverScope) obj2;
                // IconBuilder needs both ActivityIconSource and the Database, the same pair that
                // cases 7 and 22 also request.
                return new IconBuilder(((ActivityIconSource) $this$module17.resolve(ClassLookup.keyOf(ActivityIconSource.class), null, null)), ((Database) $this$module17.resolve(ClassLookup.keyOf(Database.class), null, null)), ((CoroutineScope) $this$module17.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)), ((AnimationBundle) $this$module17.resolve(ClassLookup.keyOf(AnimationBundle.class), null, null)));
            case 20:
                ComponentResolver $this$module18 = (ComponentResolver) obj;
                ResolverScope it18 = (ResolverScope) obj2;
                // TaskCallbackPair pairs the shared PurchaseScreenArgs binding with an ActionSink,
                // both resolved in that order.
                return new TaskCallbackPair(((PurchaseScreenArgs) $this$module18.resolve(ClassLookup.keyOf(PurchaseScreenArgs.class), null, null)), ((ActionSink) $this$module18.resolve(ClassLookup.keyOf(ActionSink.class), null, null)));
            case 21:
                ComponentResolver $this$module19 = (ComponentResolver) obj;
                ResolverScope it19 = (ResolverScope) obj2;
                PrefsSource prefsSource = (PrefsSource) $this$module19.resolve(ClassLookup.keyOf(PrefsSource.class), null, null);
                return new ScheduleCounter(0);
            case 22:
                ComponentResolver $this$module20 = (ComponentResolver) obj;
                ResolverScope it20 = (ResolverScope) obj2;
                // SaveSystemController resolves five inputs, SaveSystemFactory first. It uses the
                // same CoroutineDispatcher key as case 7, so both receive whatever dispatcher that
                // key is bound to.
                return new SaveSystemController(((SaveSystemFactory) $this$module20.resolve(ClassLookup.keyOf(SaveSystemFactory.class), null, null)), ((Database) $this$module20.resolve(ClassLookup.keyOf(Database.class), null, null)), ((CoroutineDispatcher) $this$module20.resolve(ClassLookup.keyOf(CoroutineDispatcher.class), null, null)), ((UserProfileService) $this$module20.resolve(ClassLookup.keyOf(UserProfileService.class), null, null)), ((ActivityIconSource) $this$module20.resolve(ClassLookup.keyOf(ActivityIconSource.class), null, null)));
            case 23:
                ComponentResolver $this$module21 = (ComponentResolver) obj;
                ResolverScope it21 = (ResolverScope) obj2;
                // FeatureGate gathers seven inputs, starting with SharedPreferences, the key also
                // read by cases 14, 26, 27, 28 and the default branch.
                return new FeatureGate(((SharedPreferences) $this$module21.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), ((CalendarSource) $this$module21.resolve(ClassLookup.keyOf(CalendarSource.class), null, null)), ((ToggleSource) $this$module21.resolve(ClassLookup.keyOf(ToggleSource.class), null, null)), ((UpdateFlow) $this$module21.resolve(ClassLookup.keyOf(UpdateFlow.class), null, null)), ((ChannelFactory) $this$module21.resolve(ClassLookup.keyOf(ChannelFactory.class), null, null)), ((TransitionSpecs) $this$module21.resolve(ClassLookup.keyOf(TransitionSpecs.class), null, null)), ((AppListProvider) $this$module21.resolve(ClassLookup.keyOf(AppListProvider.class), null, null)));
            case 24:
                ComponentResolver $this$module22 = (ComponentResolver) obj;
                ResolverScope it22 = (ResolverScope) obj2;
                // ShortcutHolder, built here from seven bindings, is itself one of the inputs that
                // case 15 requests for LauncherFactory.
                return new ShortcutHolder(((Context) $this$module22.resolve(ClassLookup.keyOf(Context.class), null, null)), ((Callbacks) $this$module22.resolve(ClassLookup.keyOf(Callbacks.class), null, null)), ((ThemeTarget) $this$module22.resolve(ClassLookup.keyOf(ThemeTarget.class), null, null)), ((CoroutineScope) $this$module22.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)), ((Listener2) $this$module22.resolve(ClassLookup.keyOf(Listener2.class), null, null)), ((AccessibilityNode) $this$module22.resolve(ClassLookup.keyOf(AccessibilityNode.class), null, null)), ((Clock2) $this$module22.resolve(ClassLookup.keyOf(Clock2.class), null, null)));
            case 25:
                ComponentResolver $this$module23 = (ComponentResolver) obj;
                ResolverScope it23 = (ResolverScope) obj2;
                // PurchaseHandler has the same single input as PurchaseScreen in case 13.
                return new PurchaseHandler(((PurchaseScreenArgs) $this$module23.resolve(ClassLookup.keyOf(PurchaseScreenArgs.class), null, null)));
            case 26:
                ComponentResolver $this$module24 = (ComponentResolver) obj;
                ResolverScope it24 = (ResolverScope) obj2;
                // The fourth argument is not a direct resolve call. It comes from
                // LazyFactory.create wrapping a ComponentProvider that holds this same resolver.
                // The other twelve arguments are resolved in order before the ShortcutLoader
                // constructor runs.
                return new ShortcutLoader(((ItemFilter) $this$module24.resolve(ClassLookup.keyOf(ItemFilter.class), null, null)), ((CoroutineScope) $this$module24.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)), ((SharedPreferences) $this$module24.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), LazyFactory.create(3, new ComponentProvider($this$module24, 6)), ((Context) $this$module24.resolve(ClassLookup.keyOf(Context.class), null, null)), ((BatchSettings) $this$module24.resolve(ClassLookup.keyOf(BatchSettings.class), null, null)), ((OnboardingRepository) $this$module24.resolve(ClassLookup.keyOf(OnboardingRepository.class), null, null)), ((ClipboardStore) $this$module24.resolve(ClassLookup.keyOf(ClipboardStore.class), null, null)), ((PermissionRequester2) $this$module24.resolve(ClassLookup.keyOf(PermissionRequester2.class), null, null)), ((ActivityLauncher) $this$module24.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null)), ((SubscriptionHub) $this$module24.resolve(ClassLookup.keyOf(SubscriptionHub.class), null, null)), ((ScreenNavigator) $this$module24.resolve(ClassLookup.keyOf(ScreenNavigator.class), null, null)), ((SnapshotStore) $this$module24.resolve(ClassLookup.keyOf(SnapshotStore.class), null, null)));
            case 27:
                ComponentResolver $this$module25 = (ComponentResolver) obj;
                ResolverScope it25 = (ResolverScope) obj2;
                // WidgetCoordinator needs twelve bindings, from Context to ScreenOrientation.
                // HomeWidgetController is also requested by case 15, and ClipboardStore by case
                // 26.
                return new WidgetCoordinator(((Context) $this$module25.resolve(ClassLookup.keyOf(Context.class), null, null)), ((SharedPreferences) $this$module25.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), ((HomeWidgetController) $this$module25.resolve(ClassLookup.keyOf(HomeWidgetController.class), null, null)), ((SearchScreen) $this$module25.resolve(ClassLookup.keyOf(SearchScreen.class), null, null)), ((StyleDefaults) $this$module25.resolve(ClassLookup.keyOf(StyleDefaults.class), null, null)), ((ClockProvider) $this$module25.resolve(ClassLookup.keyOf(ClockProvider.class), null, null)), ((BatchSettings) $this$module25.resolve(ClassLookup.keyOf(BatchSettings.class), null, null)), ((ClipboardStore) $this$module25.resolve(ClassLookup.keyOf(ClipboardStore.class), null, null)), ((WidgetPolicy) $this$module25.resolve(ClassLookup.keyOf(WidgetPolicy.class), null, null)), ((CalendarTarget) $this$module25.resolve(ClassLookup.keyOf(CalendarTarget.class), null, null)), ((ItemBundle) $this$module25.resolve(ClassLookup.keyOf(ItemBundle.class), null, null)), ((ScreenOrientation) $this$module25.resolve(ClassLookup.keyOf(ScreenOrientation.class), null, null)));
            case 28:
                ComponentResolver $this$module26 = (ComponentResolver) obj;
                ResolverScope it26 = (ResolverScope) obj2;
                // PrefsHolder is built from a CoroutineScope, SharedPreferences and ItemFilter,
                // and is one of the inputs that case 15 passes to LauncherFactory.
                return new PrefsHolder(((CoroutineScope) $this$module26.resolve(ClassLookup.keyOf(CoroutineScope.class), null, null)), ((SharedPreferences) $this$module26.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), ((ItemFilter) $this$module26.resolve(ClassLookup.keyOf(ItemFilter.class), null, null)));
            // Every id not matched above lands here, so this branch also catches mistyped or
            // out-of-range ids. They silently produce a ConfigStore instead of failing.
            default:
                ComponentResolver $this$module27 = (ComponentResolver) obj;
                ResolverScope it27 = (ResolverScope) obj2;
                // ConfigStore resolves SharedPreferences, Context and ConfigHolder in that order,
                // the same way as every other constructor branch.
                return new ConfigStore(((SharedPreferences) $this$module27.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null)), ((Context) $this$module27.resolve(ClassLookup.keyOf(Context.class), null, null)), ((ConfigHolder) $this$module27.resolve(ClassLookup.keyOf(ConfigHolder.class), null, null)));
        }
    }
}
