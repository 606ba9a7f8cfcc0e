/*
 * Builds one application component per factory id. The int given to the constructor picks a branch
 * of create. That branch pulls each constructor dependency out of the ComponentResolver passed as
 * the first argument, keyed by TypeKeys.keyOf on the dependency's class, and returns the new
 * object. Every branch casts the second argument to ResolverScope but never reads it, and every
 * resolve call passes null for its last two arguments. Ids 11, 14 and 16 also build a ProviderSet
 * of states and transitions around the new object and hand it to launchCollector on the resolved
 * Injector, viewed as a CollectorHub, before returning.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.ColorPalette;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no state besides factoryId, so one instance stands for one id. Each call to create
 * constructs a new object with new, and nothing is cached here, so repeated calls on the same
 * instance give distinct results.
 */
public final class ServiceFactory implements InstanceFactory {
    /** The MainDispatcher that CounterHolder reads when it is made; no file sets it, so it stays null. */
    public static MainDispatcher mainDispatcher;

    /**
     * Chooses the branch of create. Ids 0 to 28 each have their own case, and every other value,
     * negative ones included, reaches the default ThemeRepository branch.
     */
    public final int factoryId;
    /**
     * The id is stored without a range check, so an unknown id shows up only in what gets built:
     * new ServiceFactory(99).create(...) returns a ThemeRepository, just as id 29 or -1 would.
     */
    public ServiceFactory(int factoryId) { this.factoryId = factoryId; }
    /**
     * Both arguments are untyped and cast inside the chosen branch. Passing anything but a
     * ComponentResolver as arg1 fails with ClassCastException only when create runs. Because arg2
     * is cast too, it must be null or a ResolverScope even though no branch uses it. Java
     * evaluates constructor arguments left to right, so each branch calls resolve in the order the
     * dependencies appear in its constructor call.
     */
    @Override public final Object create(Object arg1, Object arg2) {
        // Example: for id 5 the switch lands on case 5, which resolves AppConfig2,
        // SharedPreferences, SubscriptionHub and ListenerFactory in that order and returns a
        // SubscriptionManager built from those four values.
        switch (factoryId) {
            case 0: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ActionRepository is also what id 1 asks the resolver for when it builds
                // ActionPreferences.
                return new ActionRepository((ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null));
            }
            case 1: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // The second dependency is the ActionRepository type that id 0 produces, looked up
                // under its class key like any other dependency.
                return new ActionPreferences((SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (ActionRepository) componentResolver.resolve(TypeKeys.keyOf(ActionRepository.class), null, null));
            }
            case 2: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Nine dependencies are resolved inside one expression. If any resolve call
                // throws, the LauncherController constructor is never invoked and the values
                // already resolved are simply discarded.
                return new LauncherController((Context) componentResolver.resolve(TypeKeys.keyOf(Context.class), null, null), (SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (ClockSource) componentResolver.resolve(TypeKeys.keyOf(ClockSource.class), null, null), (ClipboardStore) componentResolver.resolve(TypeKeys.keyOf(ClipboardStore.class), null, null), (AppConfig2) componentResolver.resolve(TypeKeys.keyOf(AppConfig2.class), null, null), (SettingsScreen2) componentResolver.resolve(TypeKeys.keyOf(SettingsScreen2.class), null, null), (ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null), (LaunchSource) componentResolver.resolve(TypeKeys.keyOf(LaunchSource.class), null, null), (AppScope) componentResolver.resolve(TypeKeys.keyOf(AppScope.class), null, null));
            }
            case 3: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ClipboardStore is requested here and by id 2. Each gets whatever the resolver
                // returns for that key on its own call.
                return new PurchaseController((PreferenceHolder) componentResolver.resolve(TypeKeys.keyOf(PreferenceHolder.class), null, null), (PurchaseScreenArgs) componentResolver.resolve(TypeKeys.keyOf(PurchaseScreenArgs.class), null, null), (ClipboardStore) componentResolver.resolve(TypeKeys.keyOf(ClipboardStore.class), null, null), (StyleDefaults) componentResolver.resolve(TypeKeys.keyOf(StyleDefaults.class), null, null), (ColorDefaults) componentResolver.resolve(TypeKeys.keyOf(ColorDefaults.class), null, null));
            }
            case 4: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Database comes from the imported dralalio.launcher.savesystem package. The other
                // dependencies are Android's Context or unqualified types from app.core.
                return new AppRepository((Context) componentResolver.resolve(TypeKeys.keyOf(Context.class), null, null), (AppInfoProvider) componentResolver.resolve(TypeKeys.keyOf(AppInfoProvider.class), null, null), (IconCache) componentResolver.resolve(TypeKeys.keyOf(IconCache.class), null, null), (Database) componentResolver.resolve(TypeKeys.keyOf(Database.class), null, null), (LauncherSettings) componentResolver.resolve(TypeKeys.keyOf(LauncherSettings.class), null, null), (Marker5) componentResolver.resolve(TypeKeys.keyOf(Marker5.class), null, null), (ResourceHelper) componentResolver.resolve(TypeKeys.keyOf(ResourceHelper.class), null, null), (UserProfileService) componentResolver.resolve(TypeKeys.keyOf(UserProfileService.class), null, null));
            }
            case 5: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                return new SubscriptionManager((AppConfig2) componentResolver.resolve(TypeKeys.keyOf(AppConfig2.class), null, null), (SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (SubscriptionHub) componentResolver.resolve(TypeKeys.keyOf(SubscriptionHub.class), null, null), (ListenerFactory) componentResolver.resolve(TypeKeys.keyOf(ListenerFactory.class), null, null));
            }
            case 6: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                return new ProviderManager((ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null), (ProviderConfig) componentResolver.resolve(TypeKeys.keyOf(ProviderConfig.class), null, null));
            }
            case 7: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Seven dependencies, with SharedPreferences resolved first and PermissionPolicy
                // last.
                return new PermissionManager((SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (PrefsStore) componentResolver.resolve(TypeKeys.keyOf(PrefsStore.class), null, null), (AppConfig2) componentResolver.resolve(TypeKeys.keyOf(AppConfig2.class), null, null), (ItemFilter) componentResolver.resolve(TypeKeys.keyOf(ItemFilter.class), null, null), (ErrorHandler) componentResolver.resolve(TypeKeys.keyOf(ErrorHandler.class), null, null), (PermissionRequester2) componentResolver.resolve(TypeKeys.keyOf(PermissionRequester2.class), null, null), (PermissionPolicy) componentResolver.resolve(TypeKeys.keyOf(PermissionPolicy.class), null, null));
            }
            case 8: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                return new ContextHelper((Context) componentResolver.resolve(TypeKeys.keyOf(Context.class), null, null));
            }
            case 9: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Along with id 18, this is one of only two branches that build their object
                // without asking the resolver for anything.
                return new SimpleService();
            }
            case 10: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Takes the shared preferences together with a JsonCodec, both resolved by class
                // key.
                return new JsonPreferences((SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (JsonCodec) componentResolver.resolve(TypeKeys.keyOf(JsonCodec.class), null, null));
            }
            case 11: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // The Injector is resolved first but only used at the end of this branch. There it
                // is cast to CollectorHub, which throws ClassCastException if the resolved object
                // is not one, after the machine has already been built.
                Injector injector = (Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null);
                AppScope appScope = (AppScope) componentResolver.resolve(TypeKeys.keyOf(AppScope.class), null, null);
                DefaultLauncherHelper launcherHelper = (DefaultLauncherHelper) componentResolver.resolve(TypeKeys.keyOf(DefaultLauncherHelper.class), null, null);
                ConsentSettings consentSettings = (ConsentSettings) componentResolver.resolve(TypeKeys.keyOf(ConsentSettings.class), null, null);
                // All three machine fields are assigned before the ServiceCallback below is given
                // the machine and before the definition is launched. Anything the collector runs
                // through that callback therefore finds scope, launcherHelper and settings already
                // set.
                ConsentMachine machine = new ConsentMachine();
                machine.scope = appScope;
                machine.launcherHelper = launcherHelper;
                machine.settings = consentSettings;
                // Build a single-state definition with one transition and hand it to the collector hub.
                Map states = new LinkedHashMap<>();
                SchedulerKey stateKey = SchedulerKey.INSTANCE;
                Map transitions = new LinkedHashMap<>();
                DefaultSchedulerProvider eventKey = DefaultSchedulerProvider.INSTANCE;
                ProviderRef builder = new ProviderRef();
                // This handler is the only transition in the only state, under
                // SchedulerKey.INSTANCE and DefaultSchedulerProvider.INSTANCE. builder.fallback is
                // not set in this method and goes into the ProviderEntry as ProviderRef leaves
                // it.
                builder.factory = new ServiceCallback(machine, null, 8);
                // The entry reads builder.factory only after the assignment above. Creating it
                // earlier would capture a builder without the callback.
                transitions.put(eventKey, new ProviderEntry(builder.factory, builder.fallback));
                // This state passes null for the first two ComponentFactory2 arguments, unlike id
                // 16, which fills them from its stateBuilder. Here all behaviour sits in the
                // transitions map.
                states.put(stateKey, new ComponentFactory2(null, null, DispatcherHolder.copyOf(transitions)));
                ProviderSet definition = new ProviderSet(DispatcherHolder.copyOf(states));
                ((CollectorHub) injector).launchCollector(definition);
                // Returns the machine rather than the definition, so the caller holds the same
                // object the launched callback was built around.
                return machine;
            }
            case 12: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Eleven dependencies. OnboardingGateway, ControllerHost and AnimationController
                // are types this factory builds under ids 19, 20 and 21.
                return new HomeController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (AppScope) componentResolver.resolve(TypeKeys.keyOf(AppScope.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (ActivityLauncher) componentResolver.resolve(TypeKeys.keyOf(ActivityLauncher.class), null, null), (OnboardingGateway) componentResolver.resolve(TypeKeys.keyOf(OnboardingGateway.class), null, null), (ClockSource) componentResolver.resolve(TypeKeys.keyOf(ClockSource.class), null, null), (WallpaperMarker) componentResolver.resolve(TypeKeys.keyOf(WallpaperMarker.class), null, null), (StateSource) componentResolver.resolve(TypeKeys.keyOf(StateSource.class), null, null), (ControllerHost) componentResolver.resolve(TypeKeys.keyOf(ControllerHost.class), null, null), (AnimationController) componentResolver.resolve(TypeKeys.keyOf(AnimationController.class), null, null), (AnimationConfig) componentResolver.resolve(TypeKeys.keyOf(AnimationConfig.class), null, null));
            }
            case 13: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ServiceHolder2 is the last of five dependencies and is requested by no other
                // branch here.
                return new SearchController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null), (ItemFilter) componentResolver.resolve(TypeKeys.keyOf(ItemFilter.class), null, null), (ServiceHolder2) componentResolver.resolve(TypeKeys.keyOf(ServiceHolder2.class), null, null));
            }
            case 14: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Follows the id 11 pattern, but MachineBuilders.build produces the definition
                // from a ServiceAction that receives the new StateHolder. The StateHolder
                // reference handed to that action is the one create returns once launchCollector
                // has been called.
                Injector injector = (Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null);
                StateHolder stateHolder = new StateHolder();
                ProviderSet definition = MachineBuilders.build(new ServiceAction(4, stateHolder));
                ((CollectorHub) injector).launchCollector(definition);
                return stateHolder;
            }
            case 15: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // A plain two-dependency controller, with no definition launched here despite the
                // Injector argument.
                return new SubscriptionController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (SubscriptionHub) componentResolver.resolve(TypeKeys.keyOf(SubscriptionHub.class), null, null));
            }
            case 16: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                Injector injector = (Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null);
                ScreenNavigator navigator = (ScreenNavigator) componentResolver.resolve(TypeKeys.keyOf(ScreenNavigator.class), null, null);
                ThemeStore themeStore = (ThemeStore) componentResolver.resolve(TypeKeys.keyOf(ThemeStore.class), null, null);
                ContextualThemeProvider themeProvider = (ContextualThemeProvider) componentResolver.resolve(TypeKeys.keyOf(ContextualThemeProvider.class), null, null);
                // holder is the object this branch returns. stateBuilder, made below, is a
                // separate ValueHolder used only to assemble the state and is never returned.
                ValueHolder holder = new ValueHolder();
                holder.first = navigator;
                holder.second = themeStore;
                holder.third = themeProvider;
                // Build one state with two transitions and hand the definition to the collector hub.
                Map states = new LinkedHashMap<>();
                ThemeStateKey stateKey = ThemeStateKey.INSTANCE;
                ValueHolder stateBuilder = new ValueHolder(5);
                PrimaryEventKey primaryEvent = PrimaryEventKey.INSTANCE;
                // Block 24 is given holder after its three fields are filled. It sets the primary
                // transition's action and side effect through builder, and the ProviderEntry is created
                // only after configure returns, so it picks up whatever configure set.
                BuilderBlock block = new IndexedBuilderBlock(24, holder);
                // The cast throws ClassCastException if ValueHolder(5) left a non-LinkedHashMap
                // object in third. A null third passes the cast but fails at the put below with
                // NullPointerException.
                Map primaryTransitions = (LinkedHashMap) stateBuilder.third;
                ProviderRef builder = new ProviderRef();
                block.configure(builder);
                primaryTransitions.put(primaryEvent, new ProviderEntry(builder.factory, builder.fallback));
                SecondaryEventKey secondaryEvent = SecondaryEventKey.INSTANCE;
                // This reads the same stateBuilder.third field as primaryTransitions, so both
                // transitions go into one map. That map is the one passed to the ComponentFactory2
                // below, so the state gets both the primary and the secondary event even though
                // only secondaryTransitions is named there. Swapping in a fresh map at either read
                // would drop one of the events.
                Map secondaryTransitions = (LinkedHashMap) stateBuilder.third;
                ProviderRef secondaryBuilder = new ProviderRef();
                // The secondary action is a fixed CodedAction(2, 4, null) and, unlike the primary
                // one set by block 24, is not given holder.
                secondaryBuilder.factory = new CodedAction(2, 4, null);
                secondaryTransitions.put(secondaryEvent, new ProviderEntry(secondaryBuilder.factory, secondaryBuilder.fallback));
                // This must be assigned before the ComponentFactory2 is built, because that
                // constructor receives stateBuilder.second. stateBuilder.first is not set in this
                // method and is passed on as the ValueHolder(5) constructor left it.
                stateBuilder.second = new ThemeCallback(holder, null, 7);
                // Example of the finished shape: states gets one key, ThemeStateKey.INSTANCE,
                // whose transition map receives PrimaryEventKey.INSTANCE and then
                // SecondaryEventKey.INSTANCE. The LinkedHashMap keeps that insertion order.
                states.put(stateKey,
                        new ComponentFactory2((ThemeCallback) stateBuilder.first,
                        (ThemeCallback) stateBuilder.second,
                        DispatcherHolder.copyOf(secondaryTransitions)));
                ProviderSet definition = new ProviderSet(DispatcherHolder.copyOf(states));
                ((CollectorHub) injector).launchCollector(definition);
                // Returns holder, carrying navigator, themeStore and themeProvider in first,
                // second and third, not the stateBuilder used for the definition.
                return holder;
            }
            case 17: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // LauncherConfig is the type id 18 creates, and ConfigController under id 25
                // requests it as well.
                return new LauncherConfigController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (LauncherConfig) componentResolver.resolve(TypeKeys.keyOf(LauncherConfig.class), null, null), (SharedPreferences) componentResolver.resolve(TypeKeys.keyOf(SharedPreferences.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (BackgroundTasks) componentResolver.resolve(TypeKeys.keyOf(BackgroundTasks.class), null, null), (Scheduler) componentResolver.resolve(TypeKeys.keyOf(Scheduler.class), null, null));
            }
            case 18: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Built with the no-argument constructor and no resolver lookups.
                return new LauncherConfig();
            }
            case 19: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // OnboardingGateway is requested by HomeController under id 12.
                return new OnboardingGateway((AppScope) componentResolver.resolve(TypeKeys.keyOf(AppScope.class), null, null), (ClockSource) componentResolver.resolve(TypeKeys.keyOf(ClockSource.class), null, null), (WallpaperMarker) componentResolver.resolve(TypeKeys.keyOf(WallpaperMarker.class), null, null));
            }
            case 20: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ControllerHost is another dependency of HomeController under id 12.
                return new ControllerHost((ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null), (BackendClient) componentResolver.resolve(TypeKeys.keyOf(BackendClient.class), null, null), (RequestErrorHandler) componentResolver.resolve(TypeKeys.keyOf(RequestErrorHandler.class), null, null));
            }
            case 21: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // AnimationController is the third id 12 dependency that this factory also builds.
                return new AnimationController((ActionDispatcher7) componentResolver.resolve(TypeKeys.keyOf(ActionDispatcher7.class), null, null), (AnimationSource) componentResolver.resolve(TypeKeys.keyOf(AnimationSource.class), null, null));
            }
            case 22: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Takes ScopeHolder rather than the AppScope that ids 2, 11, 12, 19 and 26
                // request.
                return new SchedulerConfig((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (ScopeHolder) componentResolver.resolve(TypeKeys.keyOf(ScopeHolder.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (ActivityLauncher) componentResolver.resolve(TypeKeys.keyOf(ActivityLauncher.class), null, null), (ThemeEngine) componentResolver.resolve(TypeKeys.keyOf(ThemeEngine.class), null, null), (AppListProvider) componentResolver.resolve(TypeKeys.keyOf(AppListProvider.class), null, null));
            }
            case 23: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Shares ConsentStore and Scheduler keys with StartupController under id 24.
                return new ConsentController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (ActivityLauncher) componentResolver.resolve(TypeKeys.keyOf(ActivityLauncher.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (Scheduler) componentResolver.resolve(TypeKeys.keyOf(Scheduler.class), null, null), (ConsentStore) componentResolver.resolve(TypeKeys.keyOf(ConsentStore.class), null, null));
            }
            case 24: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Nine dependencies, including ConsentStore, Scheduler and ActivityLauncher, which
                // id 23 also requests.
                return new StartupController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (ActivityLauncher) componentResolver.resolve(TypeKeys.keyOf(ActivityLauncher.class), null, null), (ConsentStore) componentResolver.resolve(TypeKeys.keyOf(ConsentStore.class), null, null), (TermsMigrationController) componentResolver.resolve(TypeKeys.keyOf(TermsMigrationController.class), null, null), (AppConfig2) componentResolver.resolve(TypeKeys.keyOf(AppConfig2.class), null, null), (SessionReporter) componentResolver.resolve(TypeKeys.keyOf(SessionReporter.class), null, null), (Subscribable) componentResolver.resolve(TypeKeys.keyOf(Subscribable.class), null, null), (Scheduler) componentResolver.resolve(TypeKeys.keyOf(Scheduler.class), null, null));
            }
            case 25: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Reads LauncherConfig, the type made under id 18, as its last dependency.
                return new ConfigController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (SearchScreen) componentResolver.resolve(TypeKeys.keyOf(SearchScreen.class), null, null), (ConfigSource) componentResolver.resolve(TypeKeys.keyOf(ConfigSource.class), null, null), (ItemFilter) componentResolver.resolve(TypeKeys.keyOf(ItemFilter.class), null, null), (LauncherConfig) componentResolver.resolve(TypeKeys.keyOf(LauncherConfig.class), null, null));
            }
            case 26: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ItemFilter is also requested by ids 7, 13 and 25.
                return new FilterController((Injector) componentResolver.resolve(TypeKeys.keyOf(Injector.class), null, null), (AppScope) componentResolver.resolve(TypeKeys.keyOf(AppScope.class), null, null), (ItemFilter) componentResolver.resolve(TypeKeys.keyOf(ItemFilter.class), null, null), (WorkDispatcher) componentResolver.resolve(TypeKeys.keyOf(WorkDispatcher.class), null, null));
            }
            case 27: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // ServiceBinding is the first dependency of the default ThemeRepository branch.
                return new ServiceBinding((ServiceKey) componentResolver.resolve(TypeKeys.keyOf(ServiceKey.class), null, null), (ServiceRegistry) componentResolver.resolve(TypeKeys.keyOf(ServiceRegistry.class), null, null));
            }
            case 28: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // FontThemeConverter is the second dependency of the default ThemeRepository
                // branch.
                return new FontThemeConverter((ScopeContext) componentResolver.resolve(TypeKeys.keyOf(ScopeContext.class), null, null), (ThemeScope) componentResolver.resolve(TypeKeys.keyOf(ThemeScope.class), null, null));
            }
            default: {
                ComponentResolver componentResolver = (ComponentResolver) arg1;
                ResolverScope parameters = (ResolverScope) arg2;
                // Nine dependencies. ServiceBinding and FontThemeConverter are the types from ids
                // 27 and 28, and ColorPalette comes from the imported dralalio.launcher.theming
                // package.
                return new ThemeRepository((ServiceBinding) componentResolver.resolve(TypeKeys.keyOf(ServiceBinding.class), null, null), (FontThemeConverter) componentResolver.resolve(TypeKeys.keyOf(FontThemeConverter.class), null, null), (IconPackResolver) componentResolver.resolve(TypeKeys.keyOf(IconPackResolver.class), null, null), (EmptyPlaceholder) componentResolver.resolve(TypeKeys.keyOf(EmptyPlaceholder.class), null, null), (Marker7) componentResolver.resolve(TypeKeys.keyOf(Marker7.class), null, null), (ColorPalette) componentResolver.resolve(TypeKeys.keyOf(ColorPalette.class), null, null), (WallpaperSource) componentResolver.resolve(TypeKeys.keyOf(WallpaperSource.class), null, null), (WidgetRegistry) componentResolver.resolve(TypeKeys.keyOf(WidgetRegistry.class), null, null), (LayoutCoordinator) componentResolver.resolve(TypeKeys.keyOf(LayoutCoordinator.class), null, null));
            }
        }
    }
}
