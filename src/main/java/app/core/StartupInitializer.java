package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryManager;
import dralalio.launcher.categorization.CategoryManagerImpl;

import java.util.List;

import kotlin.reflect.KClass;

/**
 * Runs the whole startup wiring in its constructor: it registers a singleton, resolves the screen
 * graph, checks stored markers and registers message handlers. getKoin hands every lookup the same
 * app container.
 */
public final class StartupInitializer implements KoinComponent {
    public static final StartupCompanion Companion = new StartupCompanion();
    public final SharedPreferences preferences;

    public StartupInitializer(Context context) {
        KoinScope koinApplication = CoroutineLauncher.getKoinApp();
        // Read once here from the root resolver; the version check, the migration check and the
        // maintenance check below all use this same instance.
        this.preferences = (SharedPreferences) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(SharedPreferences.class), null, null);
        ContextFactory definition = new ContextFactory(this, context, null, 15);
        TaskHandle singleInstanceFactory = CoroutineLauncher.provideSingleton(Scopes.SINGLETON, definition);
        MapBuilder registry = koinApplication.registryHolder;
        ((DependencyResolver) registry.primary.resolverHolder.resolver).getClass();
        ProgressAwaiter instanceFactory = new ProgressAwaiter(1, singleInstanceFactory);
        KClass typeKey;
        SurveyRequest beanDefinition = new SurveyRequest(typeKey = ClassLookup.lookupKey(TaskHandle.class), null, instanceFactory, 3);
        SurveyEntry instanceFactory2 = new SurveyEntry(beanDefinition, 0);
        String mapping = KeyFormatter.format(typeKey);
        ExecutorTag executor = TaskExecutorHolder.executor;
        // The factory is registered under the type key plus "::" and the executor tag. Each key in
        // the listener list below gets its own entry, e.g. "K:name:tag", or "K::tag" when there is
        // no executor, so one factory answers all of these lookups.
        MapBuilder.register(registry, true, mapping + "::" + executor, instanceFactory2);
        for (SuspendLambdaBase key : (List<SuspendLambdaBase>) beanDefinition.listener) {
            MapBuilder.register(registry, true, KeyFormatter.format(key) + ':' + (beanDefinition.executor != null ? beanDefinition.executor.name : "") + ':' + executor, instanceFactory2);
        }
        ThemeLoader.initLocaleMappings(context);
        // The order of these classes is the lookup order. The first is resolved from the root, and
        // each later one from the resolver of the one before it, so reordering or dropping one
        // changes which resolver finally supplies SearchScreen.
        Class firstLink = FirstLinkedComponent.class;
        Class secondLink = SecondLinkedComponent.class;
        Class thirdLink = ThirdLinkedComponent.class;
        Class fourthLink = FourthLinkedComponent.class;
        Class fifthLink = FifthLinkedComponent.class;
        Class sixthLink = SixthLinkedComponent.class;
        Class seventhLink = SeventhLinkedComponent.class;
        Class eighthLink = EighthLinkedComponent.class;
        Class ninthLink = NinthLinkedComponent.class;
        Class tenthLink = TenthLinkedComponent.class;
        Class eleventhLink = EleventhLinkedComponent.class;
        Class twelfthLink = TwelfthLinkedComponent.class;
        Class thirteenthLink = ThirteenthLinkedComponent.class;
        Class fourteenthLink = FourteenthLinkedComponent.class;
        Class fifteenthLink = FifteenthLinkedComponent.class;
        Class sixteenthLink = SixteenthLinkedComponent.class;
        Class seventeenthLink = SeventeenthLinkedComponent.class;
        Class eighteenthLink = EighteenthLinkedComponent.class;
        Class nineteenthLink = NineteenthLinkedComponent.class;
        Class twentiethLink = TwentiethLinkedComponent.class;
        Class twentyFirstLink = TwentyFirstLinkedComponent.class;
        Class twentySecondLink = TwentySecondLinkedComponent.class;
        Class twentyThirdLink = TwentyThirdLinkedComponent.class;
        Class twentyFourthLink = TwentyFourthLinkedComponent.class;
        Class twentyFifthLink = TwentyFifthLinkedComponent.class;
        Class twentySixthLink = TwentySixthLinkedComponent.class;
        Class twentySeventhLink = TwentySeventhLinkedComponent.class;
        Class twentyEighthLink = TwentyEighthLinkedComponent.class;
        Class twentyNinthLink = TwentyNinthLinkedComponent.class;
        Class mapBuilderLink = MapBuilder.class;
        // Each component is looked up from the resolver of the previous one, starting at the root resolver
        SearchScreen searchScreen = (SearchScreen) ((DependencyResolver) ComponentLookup.lookup(FinalLinkedComponent.class,
                (DependencyResolver) ComponentLookup.lookup(mapBuilderLink,
                (DependencyResolver) ComponentLookup.lookup(twentyNinthLink,
                (DependencyResolver) ComponentLookup.lookup(twentyEighthLink,
                (DependencyResolver) ComponentLookup.lookup(twentySeventhLink,
                (DependencyResolver) ComponentLookup.lookup(twentySixthLink,
                (DependencyResolver) ComponentLookup.lookup(twentyFifthLink,
                (DependencyResolver) ComponentLookup.lookup(twentyFourthLink,
                (DependencyResolver) ComponentLookup.lookup(twentyThirdLink,
                (DependencyResolver) ComponentLookup.lookup(twentySecondLink,
                (DependencyResolver) ComponentLookup.lookup(twentyFirstLink,
                (DependencyResolver) ComponentLookup.lookup(twentiethLink,
                (DependencyResolver) ComponentLookup.lookup(nineteenthLink,
                (DependencyResolver) ComponentLookup.lookup(eighteenthLink,
                (DependencyResolver) ComponentLookup.lookup(seventeenthLink,
                (DependencyResolver) ComponentLookup.lookup(sixteenthLink,
                (DependencyResolver) ComponentLookup.lookup(fifteenthLink,
                (DependencyResolver) ComponentLookup.lookup(fourteenthLink,
                (DependencyResolver) ComponentLookup.lookup(thirteenthLink,
                (DependencyResolver) ComponentLookup.lookup(twelfthLink,
                (DependencyResolver) ComponentLookup.lookup(eleventhLink,
                (DependencyResolver) ComponentLookup.lookup(tenthLink,
                (DependencyResolver) ComponentLookup.lookup(ninthLink,
                (DependencyResolver) ComponentLookup.lookup(eighthLink,
                (DependencyResolver) ComponentLookup.lookup(seventhLink,
                (DependencyResolver) ComponentLookup.lookup(sixthLink,
                (DependencyResolver) ComponentLookup.lookup(fifthLink,
                (DependencyResolver) ComponentLookup.lookup(fourthLink,
                (DependencyResolver) ComponentLookup.lookup(thirdLink,
                (DependencyResolver) ComponentLookup.lookup(secondLink,
                (DependencyResolver) ComponentLookup.lookup(firstLink,
                (DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver, null, null).resolverHolder.resolver,
                null, null).resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(SearchScreen.class), null, null);
        // Resolved from the root resolver, not from the chained one that supplied SearchScreen.
        ColorTask colorTask = (ColorTask) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(ColorTask.class), null, null);
        SearchOptions searchOptions = searchScreen.options;
        (searchScreen.searchIndex = new SearchIndex(searchOptions.values)).initialize();
        PageProvider searchAdapter = searchScreen.adapter;
        // The navigator is created before currentScreen because the AppDrawerScreen below takes this
        // listener as its first argument.
        ColorListener colorListener = searchScreen.navigator = new ColorListener(searchAdapter, colorTask.preferences, colorTask.dispatcher, colorTask.host, colorTask.tertiary, colorTask.primary, colorTask.secondary, colorTask.first, colorTask.second, colorTask.third, colorTask.fourth, colorTask.fifth, colorTask.sixth, colorTask.seventh, colorTask.eighth, colorTask.ninth, colorTask.tenth, colorTask.eleventh, colorTask.twelfth);
        // The card hub tells the home's navigator which cards to show (EventBus.listener, which no first-commit line sets),
        // beginning with the cards filed while the search screen's parts were made (setPaused hands them all over unless paused).
        SubscriptionHub hub = (SubscriptionHub) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(SubscriptionHub.class), null, null);
        hub.listener = colorListener;
        hub.setPaused(hub.paused);
        ThemeDetailFragment themeDetailFragment = searchScreen.listCallback;
        searchScreen.currentScreen = new AppDrawerScreen(colorListener,
                themeDetailFragment.preferences,
                themeDetailFragment.dispatcher,
                themeDetailFragment.host,
                themeDetailFragment.navigator,
                themeDetailFragment.callback);
        // The start screen (all apps, with its section letters) is also the search screen's overlay, which EmojiTask 20 and
        // onTransitionUpdate scroll and the section scrollbar checks; no other line sets it.
        searchScreen.overlay = searchScreen.currentScreen;
        // Attached as switchScreen attaches each screen it makes current: its job is what leaving it cancels.
        if (searchScreen.currentScreen.isEnabled()) searchScreen.currentScreen.attach();
        searchScreen.editor.events.dispatcher.subscribe(searchScreen);
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(ActionContext.class), null, null);
        SessionContext activityResolverCompanion = ActivityResolver.Companion;
        SharedPreferences preferences = this.preferences;
        // The result is unused; getClass() only throws NullPointerException if the companion is
        // null.
        activityResolverCompanion.getClass();
        // A missing key reads as 0. On 0 the value 1619 is stored with no further step. Any other
        // value unequal to 1619 is passed to ActivityResolver, and 1619 itself does nothing.
        int version = preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0);
        if (version == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("dralalio.launcher.key.VERSION_NAME", 1619);
            editor.apply();
        } else if (version != 1619) {
            new ActivityResolver(version);
        }
        // Like the call above, this only fails if the companion is null.
        Companion.getClass();
        // The two branches are exclusive. When migration is needed, the session controller is
        // deactivated and the upgrade runs in the background (LauncherSuspendLambda3 8), which
        // records the app's version, so the next start takes the other branch. Otherwise screen
        // events start, then refresh runs, the screen items are loaded and remote config debug is
        // turned off.
        if (StartupCompanion.needsMigration(this.preferences)) {
            ((SessionController) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(SessionController.class), null, null)).setActive(false);
            CoroutineLauncher.launch((BackgroundScope) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(BackgroundScope.class), null, null), null, 0, new LauncherSuspendLambda3(new UpgradeTask(this.preferences), null, 8), 3);
        } else {
            ScreenEventReducer liveDataReducer = ((AccessibilityNode) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(AccessibilityNode.class), null, null)).screenEvents;
            CoroutineLauncher.launch(liveDataReducer.state, null, 0, new StartupTask(liveDataReducer, null, 25), 3);

            ((DefaultRefreshService) (RefreshService) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(RefreshService.class), null, null)).refresh();
            // This runs only in the branch without migration, and always after refresh has been
            // requested.
            searchScreen.getItems();
            ((RemoteConfig) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(RemoteConfig.class), null, null)).setDebug(false);
        }
        // Like the calls above, this only fails if the companion is null.
        CoordinateUtil.Companion.getClass();
        // 604800000 ms is one week
        if (TimeUtil.isExpired(this.preferences.getLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", 0L), 604800000L)) {
            // The task is launched only when isExpired returns true for the stored time and the
            // one-week window. A missing key reads as 0L.
            CoroutineLauncher.launch((BackgroundScope) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(BackgroundScope.class), null, null), null, 0, new StartupTask(this, null, 14), 3);
        }
        CategoryManagerImpl impl = (CategoryManagerImpl) ((CategoryManager) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(CategoryManager.class), null, null));
        CoroutineLauncher.launch(impl.billing, null, 0, new CategoryTask(impl, null, 1), 3);
        WidgetStore newYearStatistics = (WidgetStore) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(WidgetStore.class), null, null);
        // Each step below resolves a handler and files it in its card hub (an EventBus) under a
        // MessageKey. This one files delegatedProperties instead of the resolved object, unlike
        // the rest.
        newYearStatistics.userProperty.updateSubscription(MessageKey.NEW_YEAR_STATISTICS, newYearStatistics.delegatedProperties);
        VotingTipPresenter voting = (VotingTipPresenter) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(VotingTipPresenter.class), null, null);
        voting.subscriptionHub.updateSubscription(MessageKey.ANYCON_VOTING_NOTICE, voting);
        VotingTipController measuring = (VotingTipController) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(VotingTipController.class), null, null);
        measuring.dispatcher.updateSubscription(MessageKey.ANYCON_VOTING_RESULTS, measuring);
        // The vote's store loads the vote that the backend offers; the voting tip checks again once it is held.
        ((VotingRepositoryImpl) voting.voteStore).refresh();
        WellbeingMigrationEntry compat = (WellbeingMigrationEntry) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(WellbeingMigrationEntry.class), null, null);
        compat.eventBus.updateSubscription(MessageKey.WELLBEING_INITIATIVE_V2_MIGRATION, compat);
        ThemeStore loader = (ThemeStore) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(ThemeStore.class), null, null);
        loader.eventBus.updateSubscription(MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN, loader);
        ContextualThemeProvider extendedAd = (ContextualThemeProvider) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(ContextualThemeProvider.class), null, null);
        extendedAd.secondary.updateSubscription(MessageKey.ONBOARDING_CHOOSE_FEATURES, extendedAd);
        OnboardingEntry onboarding = (OnboardingEntry) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(OnboardingEntry.class), null, null);
        onboarding.secondary.updateSubscription(MessageKey.CONFIRM_DEFAULT_LAUNCHER_REMINDER, onboarding);
        DiscoveryEntry discoveryController = (DiscoveryEntry) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(DiscoveryEntry.class), null, null);
        discoveryController.preferences.updateSubscription(MessageKey.DISCOVERY_CHANNEL_SURVEY, discoveryController);
        TermsListener terms = (TermsListener) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(TermsListener.class), null, null);
        terms.dispatcher.updateSubscription(MessageKey.TERMS_MIGRATION, terms);
        // The account alerts' provider files its cards itself when it is made; no first-commit line makes it.
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(AccountStatusNotifier.class), null, null);
        // So does the notification onboarding (and again, as the dots manager's listener, when the dots are switched); only
        // the settings screen resolves it in the first commit.
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(NotificationOnboardingController.class), null, null);
        // The home's media section registers itself in the home layout when it is made (the music tip's Learn more,
        // CalculatorDispatcher 14, reads it there); only the settings' page resolves it in the first commit.
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(MediaSectionHearingAids.class), null, null);
        // The app update tip is offered with the other tips: the update check asks the store in its scope and files the
        // tip (NEW_UPDATE_AVAILABLE) once the store answers with an update; no first-commit line makes or calls it.
        AppUpdateChecker updates = (AppUpdateChecker) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(AppUpdateChecker.class), null, null);
        kotlinx.coroutines.BuildersKt.launch(updates.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> updates.showUpdateTipIfNeeded(continuation));
        // The shortcut manager registers itself with the item model, the launcher apps and the apps' state when it is
        // made, and imports the apps' shortcuts at the first start; no first-commit line makes it at the start.
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(NougatShortcutManager.class), null, null);
        // The screen sessions' tracker listens for the screen's events from when it is made (its receiver, DispatchingReceiver
        // 5); the container's single is lazy and no first-commit line makes it at the start.
        ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver).resolve(ClassLookup.lookupKey(FolderManager.class), null, null);
    }

    @Override
    public final KoinScope getKoin() {
        return CoroutineLauncher.getKoinApp();
    }
}
