/*
 * Fills a ComponentRegistry with the app's bindings once, when the class is initialized. The
 * static block builds an empty registry, runs register over it, and only then publishes it as
 * REGISTRY. register is a long fixed sequence of bindings. Most types are indexed as singletons
 * through DefinitionIndexer and then passed to DefinitionOptions.onClose with a CloseHandlers, a
 * DisposeHandlers or null. Eleven types are instead wrapped in a SingletonProvider by hand and
 * added with registry.add, and one type is added as a FactoryProvider. Partway through, the
 * registries of five other modules are appended to the registry's includedRegistries list.
 */
package app.core;

import dralalio.launcher.play_store.PlayStoreManager;
import dralalio.launcher.text.TextRepository;
import dralalio.launcher.text.TextStyleRepository;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.themes.ThemeCatalog;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly; its only state
 * is the static REGISTRY built below.
 */
public abstract class ModuleRegistry {
    /**
     * Final and assigned exactly once, after register has returned, so code outside the class's
     * own initialization never sees it half filled. If register throws, initialization fails with
     * ExceptionInInitializerError, and later accesses to the class throw NoClassDefFoundError
     * rather than reaching a partial registry.
     */
    public static final ComponentRegistry REGISTRY;

    static {
        // Filled through a local, because a static final can be assigned only once. While register
        // runs from here, REGISTRY still reads as null within this thread.
        ComponentRegistry registry = new ComponentRegistry();
        // register is public and takes any registry, so calling it again, or calling it on
        // REGISTRY, would add every binding a second time; how duplicates resolve is up to
        // ComponentRegistry.
        register(registry);
        REGISTRY = registry;
    }

    // Declares every binding of this module; most singletons get an on-close callback or none (null).
    public static final void register(ComponentRegistry registry) {
        // One local per definition and handler class, reassigned for every binding, so each holds
        // only the object for the binding being built. Throughout this method a handler is created
        // two statements before the onClose that uses it, and it is never passed to a second
        // binding.
        CloseHandlers closeHandler;
        DisposeHandlers disposeHandler;
        ModuleServiceDefinitions serviceDefinition;
        ManagerDefinitions managerDefinition;
        BindingFactory bindingFactory;
        ProviderDefinitions providerDefinition;
        DefinitionFactory definitionFactory;
        HelperDefinitions helperDefinition;
        ClientDefinitions clientDefinition;
        // Only set for bindings built by hand: FloatCallback, LocaleProvider, DeviceInfoProvider
        // and the other DefinitionFactory or ClientDefinitions types. These are wrapped in a
        // SingletonProvider here instead of going through indexSingleton.
        ProviderBinding definition;
        // Always the provider of the binding just registered. Each new BindingCallback wraps its
        // current value, which is why onClose or bind follows directly after the call that set it.
        SingletonProvider provider;

        closeHandler = new CloseHandlers(11);
        serviceDefinition = new ModuleServiceDefinitions(25);
        // Each ProviderBinding gets the bound class, null in the second position, its definition
        // object and a kind. Every singleton binding in register passes kind 1, and every
        // ProviderBinding here passes null second. indexSingleton is handed registry and returns
        // the SingletonProvider used two lines below; unlike with the hand-built bindings, no
        // registry.add follows it.
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AppHost.class),
                null, serviceDefinition, 1), registry);
        // Attached only after indexSingleton, because the BindingCallback needs the provider that
        // call returns; swapping the two steps would wrap the previous binding's provider instead.
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        // Across register, CloseHandlers is built with each value from 2 to 29 exactly once, and 0
        // and 1 never appear. The first four bindings take 11, 4, 15 and 26 before the run from 2
        // upward begins.
        closeHandler = new CloseHandlers(4);
        // ManagerDefinitions takes every value from 0 to 29 exactly once in register. No
        // ManagerDefinitions binding is closed with null: each gets a CloseHandlers or a
        // DisposeHandlers.
        managerDefinition = new ManagerDefinitions(6);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AppListRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(15);
        managerDefinition = new ManagerDefinitions(17);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FavoritesRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(26);
        managerDefinition = new ManagerDefinitions(28);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PlayStoreManager.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        // First DisposeHandlers of the method; its values also cover 0 to 29, once each. A
        // BindingFactory binding is closed either with a DisposeHandlers or with null, never with
        // a CloseHandlers.
        disposeHandler = new DisposeHandlers(6);
        bindingFactory = new BindingFactory(8);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(LazyNotificationManager.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // ShortcutResolver is closed with null, although disposeHandler still holds
        // DisposeHandlers(6) from the previous binding. Passing the variable here instead of the
        // literal would attach that same handler object to a second provider.
        bindingFactory = new BindingFactory(23);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ShortcutResolver.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(17);
        bindingFactory = new BindingFactory(9);
        // The BindingFactory indices paired with a DisposeHandlers are 0 to 12, such as 9 here for
        // WidgetCatalog. Indices 13 to 29 are all closed with null.
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WidgetCatalog.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // ProviderDefinitions covers 0 to 29, once each. Every ProviderDefinitions binding,
        // starting with PermissionChecker at 4, is closed with null.
        providerDefinition = new ProviderDefinitions(4);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PermissionChecker.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(23);
        bindingFactory = new BindingFactory(10);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SearchSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(24);
        bindingFactory = new BindingFactory(11);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(IconSizeProvider.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(25);
        bindingFactory = new BindingFactory(12);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(IconLoader.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(15);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ClockFormatter.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(26);
        // ModuleServiceDefinitions only uses 14 to 29. Values 15 to 21 close with a
        // DisposeHandlers and 22 to 29 with a CloseHandlers. 14, the IntentBuilder factory, is the
        // only one closed with null.
        serviceDefinition = new ModuleServiceDefinitions(15);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(UsageStatsRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(26);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(VibrationHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // First hand-built binding. Every DefinitionFactory binding (21 to 29) and both
        // ClientDefinitions bindings are built this way, and no other definition class is. None of
        // these eleven goes through onClose.
        definitionFactory = new DefinitionFactory(22);
        definition = new ProviderBinding(ClassLookup.forClass(FloatCallback.class),
                null, definitionFactory, 1);
        // Kept in provider, unlike most hand-built ones that are added inline, because the next
        // statement wraps this same SingletonProvider to bind another type to it.
        provider = new SingletonProvider(definition);
        registry.add(provider);
        // The layout holder is the CallbackHolder that the definitions and screens resolve (they cast it back).
        new BindingCallback(registry, provider).bind(ClassLookup.forClass(CallbackHolder.class));
        // HelperDefinitions covers only 0 to 9, and all ten of its bindings are closed with null.
        // 5 and 6 come first here; 0 to 4 follow near the end of register.
        helperDefinition = new HelperDefinitions(5);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(GestureSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        helperDefinition = new HelperDefinitions(6);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(LayoutSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(2);
        serviceDefinition = new ModuleServiceDefinitions(16);
        // CalendarRepository at 16 continues the DisposeHandlers group of ModuleServiceDefinitions
        // that UsageStatsRepository opened at 15; the group runs on through NetworkMonitor at 21.
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(CalendarRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(11);
        serviceDefinition = new ModuleServiceDefinitions(17);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AnalyticsTracker.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        helperDefinition = new HelperDefinitions(7);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FontSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        helperDefinition = new HelperDefinitions(8);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WallpaperSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        helperDefinition = new HelperDefinitions(9);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DockSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // IconSizeManager opens the null-closed BindingFactory range 13 to 29. IconSizeProvider
        // above is a different type, with BindingFactory(11) and DisposeHandlers(24).
        bindingFactory = new BindingFactory(13);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(IconSizeManager.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // ContactsProvider here (BindingFactory(14), closed with null) and ContactsRepository
        // further down (ManagerDefinitions(11), CloseHandlers(22)) are separate bindings with
        // separate callbacks.
        bindingFactory = new BindingFactory(14);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ContactsProvider.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(21);
        serviceDefinition = new ModuleServiceDefinitions(18);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WeatherRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(27);
        serviceDefinition = new ModuleServiceDefinitions(19);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(MediaSessionRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        bindingFactory = new BindingFactory(15);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PackageQuery.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // ClientDefinitions appears only twice: 1 here and 0 for SystemClockProvider at the end.
        // Both are hand-built and added inline.
        clientDefinition = new ClientDefinitions(1);
        definition = new ProviderBinding(ClassLookup.forClass(LocaleProvider.class),
                null, clientDefinition, 1);
        // Same direct registration as FloatCallback: it skips indexSingleton and gets no
        // close callback.
        registry.add(new SingletonProvider(definition));
        bindingFactory = new BindingFactory(16);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(RecentsSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(28);
        serviceDefinition = new ModuleServiceDefinitions(20);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BatteryMonitor.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(29);
        serviceDefinition = new ModuleServiceDefinitions(21);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(NetworkMonitor.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // From here, CloseHandlers rises 2, 3, 5, 6, 7 and on in binding order, skipping the
        // values the first four bindings already took.
        closeHandler = new CloseHandlers(2);
        serviceDefinition = new ModuleServiceDefinitions(22);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(UserProfileRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(3);
        serviceDefinition = new ModuleServiceDefinitions(23);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(HiddenAppsRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(5);
        serviceDefinition = new ModuleServiceDefinitions(24);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AppLabelRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        // ViewModelHolder, KeyboardController and StatusBarController take BindingFactory 17 to 19
        // and, as in the whole 13 to 29 range, no close handler.
        bindingFactory = new BindingFactory(17);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ViewModelHolder.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        bindingFactory = new BindingFactory(18);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(KeyboardController.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        bindingFactory = new BindingFactory(19);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(StatusBarController.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        closeHandler = new CloseHandlers(6);
        serviceDefinition = new ModuleServiceDefinitions(26);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BadgeRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        // The only binding of kind 2 (a new instance per request)
        serviceDefinition = new ModuleServiceDefinitions(14);
        // Gets its own locals instead of reusing definition and provider, and kind 2 instead of 1;
        // it is the only FactoryProvider in register.
        ProviderBinding factoryDefinition = new ProviderBinding(ClassLookup.forClass(IntentBuilder.class),
                null, serviceDefinition, 2);
        FactoryProvider factoryProvider = new FactoryProvider(factoryDefinition);
        // Added with registry.add like the hand-built singletons. Unlike them, it still passes
        // through onClose with null, so BindingCallback's constructor takes a FactoryProvider as
        // well as a SingletonProvider.
        registry.add(factoryProvider);
        DefinitionOptions.onClose(new BindingCallback(registry, factoryProvider), null);
        closeHandler = new CloseHandlers(7);
        serviceDefinition = new ModuleServiceDefinitions(27);
        // FolderRepository, PinnedAppsRepository and AppUsageTracker take ModuleServiceDefinitions
        // 27 to 29 with CloseHandlers 7 to 9, which finishes that definition class's values.
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FolderRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(8);
        serviceDefinition = new ModuleServiceDefinitions(28);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PinnedAppsRepository.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(9);
        serviceDefinition = new ModuleServiceDefinitions(29);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AppUsageTracker.class),
                null, serviceDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(20);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ScreenLockHelper.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        definitionFactory = new DefinitionFactory(21);
        definition = new ProviderBinding(ClassLookup.forClass(DeviceInfoProvider.class),
                null, definitionFactory, 1);
        // Held in provider for the same reason as FloatCallback: the next statement binds more
        // types to this one SingletonProvider. That statement is a chain in which the second bind
        // is called on what the first bind returns.
        provider = new SingletonProvider(definition);
        registry.add(provider);
        // What it builds is the launcher's account (LauncherContext), which the definitions resolve by that name and as
        // the AccountProvider.
        new BindingCallback(registry, provider).bind(ClassLookup.forClass(dralalio.launcher.niagarald.LauncherContext.class))
                .bind(ClassLookup.forClass(AccountProvider.class));
        // ShortcutRepository takes ManagerDefinitions(0) and CloseHandlers(10). From here the
        // ManagerDefinitions values climb in binding order up to 29, skipping 6, 17 and 28, which
        // the first bindings used.
        closeHandler = new CloseHandlers(10);
        managerDefinition = new ManagerDefinitions(0);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ShortcutRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(12);
        managerDefinition = new ManagerDefinitions(1);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AlarmRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(13);
        managerDefinition = new ManagerDefinitions(2);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(NotificationRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(21);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(HapticsSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        bindingFactory = new BindingFactory(22);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AccessibilityHelper.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        closeHandler = new CloseHandlers(14);
        managerDefinition = new ManagerDefinitions(3);
        // TextStyleRepository and TextRepository sit side by side but are registered differently:
        // the first is a ManagerDefinitions binding with CloseHandlers(14), the second a
        // BindingFactory binding closed with null.
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(TextStyleRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(24);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(TextRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        closeHandler = new CloseHandlers(16);
        managerDefinition = new ManagerDefinitions(4);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BackupRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(25);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(OnboardingSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        bindingFactory = new BindingFactory(26);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PremiumSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        bindingFactory = new BindingFactory(27);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ColorSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        closeHandler = new CloseHandlers(17);
        managerDefinition = new ManagerDefinitions(5);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SuggestionRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(18);
        managerDefinition = new ManagerDefinitions(7);
        // ThemeManager (ManagerDefinitions(7), CloseHandlers(18)) is a separate binding from
        // ThemeCatalog further down, which uses BindingFactory(6) and DisposeHandlers(20).
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ThemeManager.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(19);
        managerDefinition = new ManagerDefinitions(8);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(IconPackRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(28);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AnimationSettings.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        closeHandler = new CloseHandlers(20);
        managerDefinition = new ManagerDefinitions(9);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SearchHistoryRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(21);
        managerDefinition = new ManagerDefinitions(10);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WebSearchRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(22);
        managerDefinition = new ManagerDefinitions(11);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ContactsRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(23);
        managerDefinition = new ManagerDefinitions(12);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(CalculatorRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        bindingFactory = new BindingFactory(29);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ClipboardHelper.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // DisplayMetricsProvider starts the climb of ProviderDefinitions from 0. 4, 15 and 26 were
        // used earlier and are skipped as the run continues.
        providerDefinition = new ProviderDefinitions(0);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DisplayMetricsProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(1);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SystemSettingsLauncher.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(2);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ToastPresenter.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(3);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DateFormatter.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // SubscriptionRepository and PurchaseRepository take ManagerDefinitions 13 and 14.
        // CloseHandlers then skips from 25 to 27 at FeedbackRepository, because PlayStoreManager
        // took 26 near the top.
        closeHandler = new CloseHandlers(24);
        managerDefinition = new ManagerDefinitions(13);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SubscriptionRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(25);
        managerDefinition = new ManagerDefinitions(14);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PurchaseRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(27);
        managerDefinition = new ManagerDefinitions(15);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FeedbackRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(28);
        managerDefinition = new ManagerDefinitions(16);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ChangelogRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        closeHandler = new CloseHandlers(29);
        managerDefinition = new ManagerDefinitions(18);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ReminderRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), closeHandler);
        // EventRepository starts the stretch where ManagerDefinitions bindings close with
        // DisposeHandlers. Values 19 to 27 and 29 take one; every other ManagerDefinitions value
        // takes a CloseHandlers.
        disposeHandler = new DisposeHandlers(0);
        managerDefinition = new ManagerDefinitions(19);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(EventRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(5);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ShareHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(1);
        managerDefinition = new ManagerDefinitions(20);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(MusicRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(6);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ScreenSizeProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(7);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WorkProfileHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // NougatShortcutManager is hand-built from DefinitionFactory(23) and added inline, so no
        // BindingCallback is made for it: it gets no onClose and no extra type.
        definitionFactory = new DefinitionFactory(23);
        definition = new ProviderBinding(ClassLookup.forClass(NougatShortcutManager.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        disposeHandler = new DisposeHandlers(3);
        managerDefinition = new ManagerDefinitions(21);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AppInstallMonitor.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // ActionCoordinator follows the same inline pattern with DefinitionFactory(24). The
        // definition local is overwritten at the next hand-built binding, so nothing later refers
        // back to it.
        definitionFactory = new DefinitionFactory(24);
        definition = new ProviderBinding(ClassLookup.forClass(ActionCoordinator.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        providerDefinition = new ProviderDefinitions(8);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(InsetsProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(4);
        managerDefinition = new ManagerDefinitions(22);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DefaultLauncherMonitor.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(5);
        managerDefinition = new ManagerDefinitions(23);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WidgetHostRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(9);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(UrlOpener.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(10);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DialerHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(7);
        managerDefinition = new ManagerDefinitions(24);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(CallLogRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(11);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(StringResolver.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(12);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ResourceProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(8);
        managerDefinition = new ManagerDefinitions(25);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(NotesRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(9);
        managerDefinition = new ManagerDefinitions(26);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(TaskRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(10);
        managerDefinition = new ManagerDefinitions(27);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(TipsRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // ManagerDefinitions jumps from 27 to 29 here because 28 belongs to PlayStoreManager near
        // the top.
        disposeHandler = new DisposeHandlers(12);
        managerDefinition = new ManagerDefinitions(29);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ExperimentRepository.class),
                null, managerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        providerDefinition = new ProviderDefinitions(13);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ReviewPromptHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(14);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SupportContactHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // SleepModeRepository starts BindingFactory 0 to 7, each with a DisposeHandlers. Together
        // with 8 to 12 from near the top, these make up the disposed range 0 to 12.
        disposeHandler = new DisposeHandlers(13);
        bindingFactory = new BindingFactory(0);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SleepModeRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(14);
        bindingFactory = new BindingFactory(1);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FocusModeRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(15);
        bindingFactory = new BindingFactory(2);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ScheduleRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // TimeProvider through PowerHelper are eight consecutive ProviderDefinitions values, 16 to
        // 23, all closed with null.
        providerDefinition = new ProviderDefinitions(16);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(TimeProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(17);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(LocationProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(18);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SensorHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(19);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(AudioHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(20);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(FlashlightHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(21);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BluetoothHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(22);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WifiHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(23);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PowerHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        disposeHandler = new DisposeHandlers(16);
        bindingFactory = new BindingFactory(3);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PushTokenRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // FirebaseMessaging comes from the Firebase library. It is registered as a hand-built
        // singleton, and how the instance is obtained is left to DefinitionFactory(25).
        definitionFactory = new DefinitionFactory(25);
        definition = new ProviderBinding(ClassLookup.forClass(FirebaseMessaging.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        disposeHandler = new DisposeHandlers(18);
        // MessageRepository, InboxRepository and ThemeCatalog continue BindingFactory 4 to 6, each
        // with its own DisposeHandlers.
        bindingFactory = new BindingFactory(4);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(MessageRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(19);
        bindingFactory = new BindingFactory(5);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(InboxRepository.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        disposeHandler = new DisposeHandlers(20);
        bindingFactory = new BindingFactory(6);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ThemeCatalog.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // ImageCache through ShapeProvider use ProviderDefinitions 24, 25, 27, 28 and 29; 26 was
        // taken by VibrationHelper near the top.
        providerDefinition = new ProviderDefinitions(24);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ImageCache.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(25);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BitmapLoader.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(27);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ColorExtractor.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(28);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(BlurHelper.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        providerDefinition = new ProviderDefinitions(29);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(ShapeProvider.class),
                null, providerDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // DrawerSettings and HomeScreenSettings take HelperDefinitions 0 and 1; 2 to 4 follow
        // after the include step.
        helperDefinition = new HelperDefinitions(0);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(DrawerSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        helperDefinition = new HelperDefinitions(1);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(HomeScreenSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // Pull in the bindings of the other modules
        ComponentRegistry[] baseModules = {BaseModule.getRegistry()};
        // A reference to the registry's own includedRegistries field, so the addAll calls change
        // registry directly rather than a copy.
        ArrayList included = registry.includedRegistries;
        // Appends in the order BaseModule, DataModule, UiModule, FeatureModule, PlatformModule,
        // one registry per call.
        CollectionUtils.addAll(included, baseModules);
        CollectionUtils.addAll(included,
                new ComponentRegistry[]{DataModule.getRegistry()});
        CollectionUtils.addAll(included, new ComponentRegistry[]{UiModule.getRegistry()});
        CollectionUtils.addAll(included,
                new ComponentRegistry[]{FeatureModule.getRegistry()});
        CollectionUtils.addAll(included, new ComponentRegistry[]{PlatformModule.getRegistry()});
        // Bindings after the include step still go into registry itself. The include step only
        // adds to includedRegistries and leaves the registry passed to indexSingleton unchanged.
        disposeHandler = new DisposeHandlers(22);
        // WorkManagerHolder takes BindingFactory(7), the last unused value of the disposed 0 to 12
        // range, with DisposeHandlers(22).
        bindingFactory = new BindingFactory(7);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(WorkManagerHolder.class),
                null, bindingFactory, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), disposeHandler);
        // SyncSettings and PrivacySettings take HelperDefinitions 2 and 3, closed with null like
        // every HelperDefinitions binding.
        helperDefinition = new HelperDefinitions(2);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(SyncSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        helperDefinition = new HelperDefinitions(3);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(PrivacySettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        // BubbleRenderer, DispatcherProvider, SectionHost and CacheDirectoryProvider take
        // DefinitionFactory numbers 26 to 29 in sequence. All four are registered directly with no
        // close callback.
        definitionFactory = new DefinitionFactory(26);
        definition = new ProviderBinding(ClassLookup.forClass(BubbleRenderer.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        definitionFactory = new DefinitionFactory(27);
        definition = new ProviderBinding(ClassLookup.forClass(DispatcherProvider.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        // LoggingSettings sits among the hand-built DefinitionFactory bindings but still takes the
        // indexed path, with HelperDefinitions(4), the last unused HelperDefinitions value.
        helperDefinition = new HelperDefinitions(4);
        provider = DefinitionIndexer.indexSingleton(new ProviderBinding(ClassLookup.forClass(LoggingSettings.class),
                null, helperDefinition, 1), registry);
        DefinitionOptions.onClose(new BindingCallback(registry, provider), null);
        definitionFactory = new DefinitionFactory(28);
        definition = new ProviderBinding(ClassLookup.forClass(SectionHost.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        definitionFactory = new DefinitionFactory(29);
        definition = new ProviderBinding(ClassLookup.forClass(CacheDirectoryProvider.class),
                null, definitionFactory, 1);
        registry.add(new SingletonProvider(definition));
        // SystemClockProvider is the last binding and is hand-built from ClientDefinitions(0), so
        // register ends on a plain registry.add. Only after it returns does the static block
        // assign REGISTRY.
        clientDefinition = new ClientDefinitions(0);
        definition = new ProviderBinding(ClassLookup.forClass(SystemClockProvider.class),
                null, clientDefinition, 1);
        registry.add(new SingletonProvider(definition));
    }
}
