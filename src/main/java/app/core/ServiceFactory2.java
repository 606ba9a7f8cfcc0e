/*
 * Builds launcher components on demand for a dependency resolver. A ServiceFactory2 is fixed to
 * one integer id when it is constructed. Each create call switches on that id, fetches the
 * constructor arguments from the ComponentResolver passed as the first argument, and returns a new
 * instance. Each lookup goes through ClassLookup.keyOf with a class literal, so the class named in
 * that literal decides which binding is fetched, not the variable name or the later cast. Ids 0 to
 * 28 each map to one component type, and every other int falls to a default that wraps
 * SharedPreferences. The instance holds no state besides the id, so every call with the same
 * resolver repeats the same lookups in the same order.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * Implements ProviderFunction once for many products. The id chosen at construction selects the
 * constructor that create calls, so two instances with different ids act as two unrelated
 * providers that share this one class.
 */
public final class ServiceFactory2 implements ProviderFunction {
    /**
     * Read on every create call and never reassigned, so an instance always builds the same type.
     * No range check is made here or in the constructor, so a value outside 0 to 28, such as -1 or
     * 29, selects the default branch.
     */
    public final int switchId;

    /**
     * Stores the id exactly as given; whether it names a listed branch is only settled when create
     * reaches the switch.
     */
    public ServiceFactory2(int switchId) {
        this.switchId = switchId;
    }

    /**
     * Both arguments arrive as Object, and each branch first casts them to ComponentResolver and
     * ResolverScope. A first argument of another type throws ClassCastException before any lookup.
     * A null first argument passes the cast but throws NullPointerException at the first resolve
     * call, in every branch except 23. In most branches the looked-up values stay typed as Object
     * and are cast only inside the constructor call. A wrong binding is therefore caught after all
     * of that branch's lookups have run, except for the last dependency, which is cast as soon as
     * it is fetched. A null result passes through any cast and reaches the constructor as null.
     */
    @Override
    public final Object create(Object object, Object object2) {
        // Each id builds one component from dependencies resolved in a fixed order.
        switch (this.switchId) {
            // Id 0 builds GoogleAuthRepository from BackendClient, Context and AppConfig. The
            // AppConfig result is cast on the line that fetches it, so a wrong binding there
            // throws at once. The BackendClient and Context results are checked only when the
            // constructor call casts them.
            case 0: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object backendClient = cr.resolve(ClassLookup.keyOf(BackendClient.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                AppConfig appConfig = (AppConfig) cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                return new GoogleAuthRepository((BackendClient) backendClient, (Context) context, appConfig);
            }
            // Id 1 builds AppListController. The SettingsRepository key is also fetched by id 25,
            // and both branches look it up through the same ClassLookup key. The arguments are
            // passed in the order they are resolved.
            case 1: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object backendClient = cr.resolve(ClassLookup.keyOf(BackendClient.class), null, null);
                Object accountProvider = cr.resolve(ClassLookup.keyOf(AccountProvider.class), null, null);
                Object appListProvider = cr.resolve(ClassLookup.keyOf(AppListProvider.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) cr.resolve(ClassLookup.keyOf(SettingsRepository.class), null, null);
                return new AppListController((BackendClient) backendClient, (AccountProvider) accountProvider, (AppListProvider) appListProvider, settingsRepository);
            }
            // Id 2 makes nine lookups for OnboardingController, the most in any branch except ids
            // 4, 20 and 22. The variable names do not always match their keys. The RemoteConfig
            // result is held in appConfig and the OnboardingHost result in historyStore, and only
            // the key decides what is fetched.
            case 2: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object launcherPrefs = cr.resolve(ClassLookup.keyOf(LauncherPrefs.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(RemoteConfig.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                Object subscriptionHub = cr.resolve(ClassLookup.keyOf(SubscriptionHub.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(ActionDispatcher7.class), null, null);
                Object bubbleRenderer = cr.resolve(ClassLookup.keyOf(BubbleRenderer.class), null, null);
                Object accountProvider = cr.resolve(ClassLookup.keyOf(AccountProvider.class), null, null);
                OnboardingHost historyStore = (OnboardingHost) cr.resolve(ClassLookup.keyOf(OnboardingHost.class), null, null);
                // The value bound under the LauncherPrefs key is cast to FeatureToggle, not
                // LauncherPrefs. That binding must therefore be a FeatureToggle, or this call
                // throws ClassCastException after all nine lookups have already run.
                return new OnboardingController((FeatureToggle) launcherPrefs, (RemoteConfig) appConfig, (SharedPreferences) preferences, (ClockSource) clockSource, (SubscriptionHub) subscriptionHub, (ActionDispatcher7) actionDispatcher, (BubbleRenderer) bubbleRenderer, (AccountProvider) accountProvider, historyStore);
            }
            // Id 3 resolves nine dependencies for the text formatter, ending with SearchIndex. The
            // SearchIndex key is also used by id 11. SearchIndex is the only one cast on the line
            // that fetches it.
            case 3: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object wallpaperStore = cr.resolve(ClassLookup.keyOf(WallpaperStore2.class), null, null);
                Object assetDownloader = cr.resolve(ClassLookup.keyOf(AssetDownloader.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                Object themeStore = cr.resolve(ClassLookup.keyOf(ThemeStore.class), null, null);
                Object fontImporter = cr.resolve(ClassLookup.keyOf(FontImporter.class), null, null);
                SearchIndex searchIndex = (SearchIndex) cr.resolve(ClassLookup.keyOf(SearchIndex.class), null, null);
                // The class is named with its full package, dralalio.launcher.text, so that is the
                // class constructed here; the package is not imported in this file.
                return new dralalio.launcher.text.LabelFormatter((AppScope) scope, (Context) context, (SharedPreferences) preferences, (WallpaperStore2) wallpaperStore, (AssetDownloader) assetDownloader, (ClockSource) clockSource, (ThemeStore) themeStore, (FontImporter) fontImporter, searchIndex);
            }
            // Id 4 makes eleven lookups, the same number as id 20. Database is the type imported
            // from dralalio.launcher.savesystem, and the same key is fetched by ids 4, 11, 12 and
            // 20, so all four resolve Database through one key.
            case 4: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object databaseSnapshot = cr.resolve(ClassLookup.keyOf(DatabaseSnapshot.class), null, null);
                Object appUsageTracker = cr.resolve(ClassLookup.keyOf(AppUsageTracker.class), null, null);
                Object notificationBadges = cr.resolve(ClassLookup.keyOf(NotificationBadges.class), null, null);
                Object delegateHolder = cr.resolve(ClassLookup.keyOf(DelegateHolder.class), null, null);
                Object itemFactory = cr.resolve(ClassLookup.keyOf(ItemFactory.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                Object subscriptionHub = cr.resolve(ClassLookup.keyOf(SubscriptionHub.class), null, null);
                Object database = cr.resolve(ClassLookup.keyOf(Database.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                // UserProfileService, Clock2 and ClockSource are separate keys, and branches ask for different
                // ones. Ids 4, 15, 19, 20 and 21 use UserProfileService, ids 10, 12 and 16 use Clock2, and
                // others use ClockSource. Swapping one for another changes which binding is looked
                // up.
                Object clock = cr.resolve(ClassLookup.keyOf(UserProfileService.class), null, null);
                DatabaseOpener databaseOpener = (DatabaseOpener) cr.resolve(ClassLookup.keyOf(DatabaseOpener.class), null, null);
                // The argument order follows the lookup order, and DatabaseOpener comes last.
                // Because the UserProfileService result is cast to UserProfileService here, a
                // binding of another type throws only at this call.
                return new AppSearchController((DatabaseSnapshot) databaseSnapshot, (AppUsageTracker) appUsageTracker, (NotificationBadges) notificationBadges, (DelegateHolder) delegateHolder, (ItemFactory) itemFactory, (AppConfig) appConfig, (SubscriptionHub) subscriptionHub, (Database) database, (SharedPreferences) preferences, (UserProfileService) clock, databaseOpener);
            }
            // Id 5 builds LauncherModel. The variable named dispatcher holds the ItemStore
            // binding, the same key that ids 20, 21 and 26 fetch. Id 25 instead fetches a separate
            // Dispatcher key, so the two are not interchangeable.
            case 5: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object shortcutResolver = cr.resolve(ClassLookup.keyOf(ShortcutResolver.class), null, null);
                Object dispatcher = cr.resolve(ClassLookup.keyOf(ItemStore.class), null, null);
                Object databaseSnapshot = cr.resolve(ClassLookup.keyOf(DatabaseSnapshot.class), null, null);
                SharedPreferences preferences = (SharedPreferences) cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                return new LauncherModel((AppScope) scope, (ShortcutResolver) shortcutResolver, (ItemStore) dispatcher, (DatabaseSnapshot) databaseSnapshot, preferences);
            }
            // Id 6 needs only Context, AppScope and SharedPreferences, and casts SharedPreferences
            // as it is fetched.
            case 6: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                SharedPreferences preferences = (SharedPreferences) cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                // The AppScope result is cast to CoroutineScope2 here, so whatever is bound under
                // the AppScope key must also be a CoroutineScope2 for this branch to succeed. The
                // other branches cast the same key to AppScope.
                return new NextAlarmMonitor((Context) context, (CoroutineScope2) scope, preferences);
            }
            // Id 7 builds the theming repository from seven lookups, ending with ThemeEditor. The
            // ThemeEditor key is shared with id 13, and the JsonCodec key with ids 11 and 28.
            case 7: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object colorPalette = cr.resolve(ClassLookup.keyOf(ColorPalette2.class), null, null);
                Object jsonCodec = cr.resolve(ClassLookup.keyOf(JsonCodec.class), null, null);
                Object iconTheme = cr.resolve(ClassLookup.keyOf(IconTheme2.class), null, null);
                ThemeEditor themeEditor = (ThemeEditor) cr.resolve(ClassLookup.keyOf(ThemeEditor.class), null, null);
                // Fully qualified so the dralalio.launcher.theming class is built. The package is
                // not imported here.
                return new dralalio.launcher.theming.ThemeRepository((AppScope) scope, (Context) context, (SharedPreferences) preferences, (ColorPalette2) colorPalette, (JsonCodec) jsonCodec, (IconTheme2) iconTheme, themeEditor);
            }
            // Id 8 builds ThemeSettings3 from three lookups. The constructor takes the arguments
            // in a different order from the lookups, so reordering the lookup lines changes
            // nothing about which parameter gets which value.
            case 8: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object themeTarget = cr.resolve(ClassLookup.keyOf(ThemeTarget.class), null, null);
                // The value bound under the ActionDispatcher7 key is cast straight to
                // BatchSettings. That binding must implement BatchSettings, or this line throws
                // before the constructor runs.
                BatchSettings actionDispatcher = (BatchSettings) cr.resolve(ClassLookup.keyOf(ActionDispatcher7.class), null, null);
                return new ThemeSettings3((Context) context, actionDispatcher, (ThemeTarget) themeTarget);
            }
            // Id 9 builds LockScreenActionController. The names here do not match their keys:
            // clockSource holds the OnboardingRepository binding, actionDispatcher holds AppScope,
            // and appConfig holds FeatureScheduler. Each value is cast to its key's type in the
            // constructor call.
            case 9: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(OnboardingRepository.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                FeatureScheduler appConfig = (FeatureScheduler) cr.resolve(ClassLookup.keyOf(FeatureScheduler.class), null, null);
                return new LockScreenActionController((Context) context, (SharedPreferences) preferences, (OnboardingRepository) clockSource, (AppScope) actionDispatcher, appConfig);
            }
            // Id 10 builds the LauncherPromptManager itself. Clock2 is fetched here, and the
            // variable named transitionSpecs holds the PeriodicUploadScheduler binding, not the
            // TransitionSpecs key that id 18 uses.
            case 10: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object clock = cr.resolve(ClassLookup.keyOf(Clock2.class), null, null);
                Object transitionSpecs = cr.resolve(ClassLookup.keyOf(PeriodicUploadScheduler.class), null, null);
                ActivityLauncher activityLauncher = (ActivityLauncher) cr.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null);
                // The ActivityLauncher result is cast twice: to ActivityLauncher when fetched and
                // to ActivityResultDispatcher here. The bound object must be an instance of both
                // types, or one of the two casts throws.
                return new LauncherPromptManager((Context) context, (AppConfig) appConfig, (SharedPreferences) preferences, (Clock2) clock, (PeriodicUploadScheduler) transitionSpecs, (ActivityResultDispatcher) activityLauncher);
            }
            // Id 11 makes nine lookups, one after another in the listed order, before
            // BackupManager is constructed. The constructor receives six of them, with SearchIndex
            // passed after JsonCodec and SuggestionEngine last.
            case 11: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object database = cr.resolve(ClassLookup.keyOf(Database.class), null, null);
                Object jsonCodec = cr.resolve(ClassLookup.keyOf(JsonCodec.class), null, null);
                Object accountProvider = cr.resolve(ClassLookup.keyOf(AccountProvider.class), null, null);
                Object itemFilter = cr.resolve(ClassLookup.keyOf(ItemFilter.class), null, null);
                Object bubbleDataSource = cr.resolve(ClassLookup.keyOf(BubbleDataSource.class), null, null);
                Object searchIndex = cr.resolve(ClassLookup.keyOf(SearchIndex.class), null, null);
                SuggestionEngine suggestionEngine = (SuggestionEngine) cr.resolve(ClassLookup.keyOf(SuggestionEngine.class), null, null);
                return new BackupManager((Context) context, (SharedPreferences) preferences, (Database) database, (JsonCodec) jsonCodec, (SearchIndex) searchIndex, suggestionEngine);
            }
            // Id 12 builds FolderManager. It shares the FolderController key with id 15 and the
            // Clock2 key with ids 10 and 16. Database is fetched last and cast on the spot.
            case 12: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object folderController = cr.resolve(ClassLookup.keyOf(FolderController.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object clock = cr.resolve(ClassLookup.keyOf(Clock2.class), null, null);
                Database database = (Database) cr.resolve(ClassLookup.keyOf(Database.class), null, null);
                return new FolderManager((Context) context, (FolderController) folderController, (AppScope) scope, (Clock2) clock, database);
            }
            // Id 13 passes four arguments in lookup order. The ThemeEditor key is the same one id
            // 7 fetches, and ClockSource is cast as it is fetched.
            case 13: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object themeEditor = cr.resolve(ClassLookup.keyOf(ThemeEditor.class), null, null);
                ClockSource clockSource = (ClockSource) cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                return new ContextMenuController((Context) context, (SharedPreferences) preferences, (ThemeEditor) themeEditor, clockSource);
            }
            // Id 14 is the smallest branch that makes lookups, needing only Context and
            // ActivityLauncher for BackupService.
            case 14: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                ActivityLauncher activityLauncher = (ActivityLauncher) cr.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null);
                return new BackupService((Context) context, activityLauncher);
            }
            // Id 15 builds UpdateChecker. The variable named clock holds the UserProfileService
            // binding, and it is cast as it is fetched. The PermissionRequester2 key appears in no
            // other branch.
            case 15: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object collectionPresenter = cr.resolve(ClassLookup.keyOf(CollectionPresenter.class), null, null);
                Object folderController = cr.resolve(ClassLookup.keyOf(FolderController.class), null, null);
                Object permissionRequester = cr.resolve(ClassLookup.keyOf(PermissionRequester2.class), null, null);
                UserProfileService clock = (UserProfileService) cr.resolve(ClassLookup.keyOf(UserProfileService.class), null, null);
                return new UpdateChecker((Context) context, (CollectionPresenter) collectionPresenter, (FolderController) folderController, (PermissionRequester2) permissionRequester, clock);
            }
            // Id 16 builds DeviceController and ends its six lookups with Clock2.
            case 16: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object activityLauncher = cr.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null);
                Object itemFilter = cr.resolve(ClassLookup.keyOf(ItemFilter.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object resultStore = cr.resolve(ClassLookup.keyOf(ResultStore.class), null, null);
                // LauncherPromptManager is the type id 10 constructs, but here it is fetched by
                // key. DeviceController therefore receives whatever instance the resolver holds
                // for that key, not one built in this branch.
                Object promptManager = cr.resolve(ClassLookup.keyOf(LauncherPromptManager.class), null, null);
                Clock2 clock = (Clock2) cr.resolve(ClassLookup.keyOf(Clock2.class), null, null);
                return new DeviceController((ActivityLauncher) activityLauncher, (ItemFilter) itemFilter, (SharedPreferences) preferences, (ResultStore) resultStore, (LauncherPromptManager) promptManager, clock);
            }
            // Id 17 builds RateAppPrompt from eight lookups. The ConsentSettings key is shared
            // with id 18, and the SearchScreen key with id 24.
            case 17: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object searchScreen = cr.resolve(ClassLookup.keyOf(SearchScreen.class), null, null);
                Object activityLauncher = cr.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                Object consentSettings = cr.resolve(ClassLookup.keyOf(ConsentSettings.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                ClockSource clockSource = (ClockSource) cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                return new RateAppPrompt((SearchScreen) searchScreen, (ActivityLauncher) activityLauncher, (Context) context, (SharedPreferences) preferences, (AppConfig) appConfig, (ConsentSettings) consentSettings, (AppScope) scope, clockSource);
            }
            // Id 18 builds TransitionController. It is the only branch that fetches the
            // TransitionSpecs key. ConsentSettings is fetched last and cast on its own line, while
            // ConsentStore is fetched first and cast in the constructor call.
            case 18: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object consentStore = cr.resolve(ClassLookup.keyOf(ConsentStore.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                Object backendClient = cr.resolve(ClassLookup.keyOf(BackendClient.class), null, null);
                Object animationConfig = cr.resolve(ClassLookup.keyOf(AnimationConfig.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(ActionDispatcher7.class), null, null);
                Object transitionSpecs = cr.resolve(ClassLookup.keyOf(TransitionSpecs.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                ConsentSettings consentSettings = (ConsentSettings) cr.resolve(ClassLookup.keyOf(ConsentSettings.class), null, null);
                return new TransitionController((ConsentStore) consentStore, (SharedPreferences) preferences, (AppConfig) appConfig, (BackendClient) backendClient, (AnimationConfig) animationConfig, (ActionDispatcher7) actionDispatcher, (TransitionSpecs) transitionSpecs, (AppScope) scope, consentSettings);
            }
            // Id 19 builds LauncherAppsWrapper. Its lookup order matches the constructor's
            // parameter order, with ReorderBuffer last.
            case 19: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object clock = cr.resolve(ClassLookup.keyOf(UserProfileService.class), null, null);
                Object viewportState = cr.resolve(ClassLookup.keyOf(ViewportState.class), null, null);
                ReorderBuffer reorderBuffer = (ReorderBuffer) cr.resolve(ClassLookup.keyOf(ReorderBuffer.class), null, null);
                return new LauncherAppsWrapper((Context) context, (AppScope) scope, (UserProfileService) clock, (ViewportState) viewportState, reorderBuffer);
            }
            // Id 20 fetches both UserProfileService and ClockSource in one branch, as two separate
            // bindings passed as separate arguments. It also fetches ActionDispatcher7, the key
            // shared with ids 2, 8, 18 and 22.
            case 20: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object accessibilityNode = cr.resolve(ClassLookup.keyOf(AccessibilityNode.class), null, null);
                Object clock = cr.resolve(ClassLookup.keyOf(UserProfileService.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(ActionDispatcher7.class), null, null);
                Object database = cr.resolve(ClassLookup.keyOf(Database.class), null, null);
                Object dispatcher = cr.resolve(ClassLookup.keyOf(ItemStore.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                Object clipboardStore = cr.resolve(ClassLookup.keyOf(ClipboardStore.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object backgroundTasks = cr.resolve(ClassLookup.keyOf(BackgroundTasks.class), null, null);
                // ExecutorProvider is the eleventh lookup and the only one cast on fetch. The
                // other ten results, including Database and ItemStore, are checked only by the
                // casts in the ImportController call.
                ExecutorProvider executorProvider = (ExecutorProvider) cr.resolve(ClassLookup.keyOf(ExecutorProvider.class), null, null);
                return new ImportController((AccessibilityNode) accessibilityNode, (UserProfileService) clock, (ActionDispatcher7) actionDispatcher, (Database) database, (ItemStore) dispatcher, (Context) context, (ClockSource) clockSource, (ClipboardStore) clipboardStore, (SharedPreferences) preferences, (BackgroundTasks) backgroundTasks, executorProvider);
            }
            // Id 21 builds WidgetHostManager. It is the only branch that fetches the
            // MainActivityHost and LayoutStore keys, and it ends with ResultCallback.
            case 21: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object activityHost = cr.resolve(ClassLookup.keyOf(MainActivityHost.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object clock = cr.resolve(ClassLookup.keyOf(UserProfileService.class), null, null);
                Object activityLauncher = cr.resolve(ClassLookup.keyOf(ActivityLauncher.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object dispatcher = cr.resolve(ClassLookup.keyOf(ItemStore.class), null, null);
                Object layoutStore = cr.resolve(ClassLookup.keyOf(LayoutStore.class), null, null);
                ResultCallback resultCallback = (ResultCallback) cr.resolve(ClassLookup.keyOf(ResultCallback.class), null, null);
                return new WidgetHostManager((MainActivityHost) activityHost, (Context) context, (UserProfileService) clock, (ActivityLauncher) activityLauncher, (AppScope) scope, (ItemStore) dispatcher, (LayoutStore) layoutStore, resultCallback);
            }
            // Id 22 resolves ten dependencies for EmailVerifier, including ItemHolder, Callbacks,
            // DragState and ColumnSettings, which no other branch fetches. ChainHost comes last
            // and is cast on fetch.
            case 22: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(ActionDispatcher7.class), null, null);
                Object animationConfig = cr.resolve(ClassLookup.keyOf(AnimationConfig.class), null, null);
                Object accountProvider = cr.resolve(ClassLookup.keyOf(AccountProvider.class), null, null);
                Object itemHolder = cr.resolve(ClassLookup.keyOf(ItemHolder.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                Object callbacks = cr.resolve(ClassLookup.keyOf(Callbacks.class), null, null);
                Object dragState = cr.resolve(ClassLookup.keyOf(DragState.class), null, null);
                Object columnSettings = cr.resolve(ClassLookup.keyOf(ColumnSettings.class), null, null);
                ChainHost chainHost = (ChainHost) cr.resolve(ClassLookup.keyOf(ChainHost.class), null, null);
                return new EmailVerifier((Context) context, (ActionDispatcher7) actionDispatcher, (AnimationConfig) animationConfig, (AccountProvider) accountProvider, (ItemHolder) itemHolder, (AppScope) scope, (Callbacks) callbacks, (DragState) dragState, (ColumnSettings) columnSettings, chainHost);
            }
            // Id 23 builds DetailsDialogEventHandler with no dependencies.
            case 23: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                // The resolver is never called here. The two casts above still run, so a first
                // argument that is not a ComponentResolver throws even for this id.
                return new DetailsDialogEventHandler();
            }
            // Id 24 builds RecentsController. It shares the AccessibilityNode key with id 20 and
            // the ThemeTarget key with ids 8 and 27.
            case 24: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object accessibilityNode = cr.resolve(ClassLookup.keyOf(AccessibilityNode.class), null, null);
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object searchScreen = cr.resolve(ClassLookup.keyOf(SearchScreen.class), null, null);
                Object themeTarget = cr.resolve(ClassLookup.keyOf(ThemeTarget.class), null, null);
                HomeWidgetController homeWidgetController = (HomeWidgetController) cr.resolve(ClassLookup.keyOf(HomeWidgetController.class), null, null);
                return new RecentsController((AccessibilityNode) accessibilityNode, (Context) context, (SearchScreen) searchScreen, (ThemeTarget) themeTarget, homeWidgetController);
            }
            // Id 25 builds CategorizationController from ten lookups. It fetches the Dispatcher
            // key, which is separate from the ItemStore key that other branches hold in a variable
            // named dispatcher.
            case 25: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object accountProvider = cr.resolve(ClassLookup.keyOf(AccountProvider.class), null, null);
                Object backendClient = cr.resolve(ClassLookup.keyOf(BackendClient.class), null, null);
                Object messageBatcher = cr.resolve(ClassLookup.keyOf(MessageBatcher.class), null, null);
                Object settingsRepository = cr.resolve(ClassLookup.keyOf(SettingsRepository.class), null, null);
                Object appConfig = cr.resolve(ClassLookup.keyOf(AppConfig.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object dispatcher = cr.resolve(ClassLookup.keyOf(Dispatcher.class), null, null);
                Object consentStore = cr.resolve(ClassLookup.keyOf(ConsentStore.class), null, null);
                Object categoryResolver = cr.resolve(ClassLookup.keyOf(CategoryResolver.class), null, null);
                // The key and the cast both name dralalio.launcher.categorization.CategoryManager in
                // full, so the lookup and the constructor argument refer to that same class.
                dralalio.launcher.categorization.CategoryManager categoryManager = (dralalio.launcher.categorization.CategoryManager) cr.resolve(ClassLookup.keyOf(dralalio.launcher.categorization.CategoryManager.class), null, null);
                return new CategorizationController((AccountProvider) accountProvider, (BackendClient) backendClient, (MessageBatcher) messageBatcher, (SettingsRepository) settingsRepository, (AppConfig) appConfig, (SharedPreferences) preferences, (Dispatcher) dispatcher, (ConsentStore) consentStore, (CategoryResolver) categoryResolver, categoryManager);
            }
            // Id 26 builds OverviewController. It is the only branch that fetches the Subscribable
            // and OverviewLayout keys.
            case 26: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object subscribable = cr.resolve(ClassLookup.keyOf(Subscribable.class), null, null);
                Object dispatcher = cr.resolve(ClassLookup.keyOf(ItemStore.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                OverviewLayout overviewLayout = (OverviewLayout) cr.resolve(ClassLookup.keyOf(OverviewLayout.class), null, null);
                return new OverviewController((Subscribable) subscribable, (ItemStore) dispatcher, (ClockSource) clockSource, (SharedPreferences) preferences, overviewLayout);
            }
            // Id 27 fetches ActionDispatcher4, a different key from ActionDispatcher7, which ids
            // 2, 8, 18, 20 and 22 use. Changing one to the other swaps which binding
            // ActionController receives.
            case 27: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object preferences = cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                Object themeTarget = cr.resolve(ClassLookup.keyOf(ThemeTarget.class), null, null);
                Object iconCache = cr.resolve(ClassLookup.keyOf(IconCache.class), null, null);
                Object launchSource = cr.resolve(ClassLookup.keyOf(LaunchSource.class), null, null);
                Object actionDispatcher = cr.resolve(ClassLookup.keyOf(ActionDispatcher4.class), null, null);
                Object clockSource = cr.resolve(ClassLookup.keyOf(ClockSource.class), null, null);
                Object scope = cr.resolve(ClassLookup.keyOf(AppScope.class), null, null);
                // AnalyticsTracker is the ninth and last lookup, and it is cast on fetch. The
                // preceding eight results are cast in the constructor call in the same order they
                // were resolved.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) cr.resolve(ClassLookup.keyOf(AnalyticsTracker.class), null, null);
                return new ActionController((Context) context, (SharedPreferences) preferences, (ThemeTarget) themeTarget, (IconCache) iconCache, (LaunchSource) launchSource, (ActionDispatcher4) actionDispatcher, (ClockSource) clockSource, (AppScope) scope, analyticsTracker);
            }
            // Id 28 needs Context, JsonCodec and SharedPreferences. The JsonCodec key is the one
            // ids 7 and 11 also fetch.
            case 28: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                Object context = cr.resolve(ClassLookup.keyOf(Context.class), null, null);
                Object jsonCodec = cr.resolve(ClassLookup.keyOf(JsonCodec.class), null, null);
                SharedPreferences preferences = (SharedPreferences) cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                // Fully qualified so the dralalio.launcher.play_store class is built.
                return new dralalio.launcher.play_store.PlayStoreManager((Context) context, (JsonCodec) jsonCodec, preferences);
            }
            // Reached for every id outside 0 to 28, including negatives. An unlisted id therefore
            // returns a SharedPreferenceStore instead of throwing. Its single lookup is
            // SharedPreferences, cast as it is fetched.
            default: {
                ComponentResolver cr = (ComponentResolver) object;
                ResolverScope resolverScope = (ResolverScope) object2;
                SharedPreferences preferences = (SharedPreferences) cr.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
                return new SharedPreferenceStore(preferences);
            }
        }
    }
}
