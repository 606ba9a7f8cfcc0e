/*
 * Builds one service for the container per call, picked by a switch on the kind fixed at
 * construction. A case either constructs its class with no arguments, constructs it from
 * dependencies fetched through the resolver, or passes the same resolver and parameters to another
 * definition class and returns what that one builds. The direct cases make a new object on every
 * call. Whether that object is reused is up to the binding that calls create.
 */
package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The usage breaker's module's service definitions (SetupActions 13, kinds 0 to 29; the root module's are
 * ModuleServiceDefinitions): each builds the class that its binding registers, with its dependencies looked up from
 * the resolver it is handed (a ComponentResolver; the parameters are not read). A type that another module binds as
 * well is built by that module's definition, so both give the same. The survey repository has no implementation to
 * build, and asking for it fails.
 */
public final class ServiceDefinitions implements InstanceFactory {
    public final int kind;

    public ServiceDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Every dependency lookup goes through ScreenDefinitions.get. The cast at each call site
     * throws ClassCastException if the resolved object is not of the requested type.
     */
    private static Object get(Object resolver, Class<?> type) {
        return ScreenDefinitions.get(resolver, type);
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        switch (kind) {
            case 1:
                return new SurveyScheduler();
            case 2:
                return new ExperimentalUsageService();
            case 3:
                // Kind 3 is built by ProviderDefinitions kind 4, not by a case in this switch.
                return new ProviderDefinitions(4).invoke(resolver, parameters);
            case 4:
                return new UsagePreferences();
            case 5:
                // The report store is resolved before the listener. If either lookup throws, no
                // OnboardingState is made.
                return new OnboardingState((UsageReportStore) get(resolver, UsageReportStore.class),
                        (OnboardingEventListener) get(resolver, OnboardingEventListener.class));
            case 6:
                return new AppLaunchInterceptor();
            case 7:
                return new UsageEventLogger();
            case 8:
                return new UsageAggregator();
            case 9:
                // The kind numbers differ between the two modules: this module's 9, 22, 25 and 26
                // are ModuleServiceDefinitions 15, 20, 23 and 28.
                return new ModuleServiceDefinitions(15).invoke(resolver, parameters);
            case 10:
                return new WeeklyReportBuilder();
            case 11:
                return new StreakCounter();
            case 12:
                return new AppUsageCache();
            case 13:
                return new UsageSnapshotStore();
            case 14:
                return new InstallTimeTracker();
            case 15:
                return new GoalRepository();
            case 16:
                return new GoalEvaluator();
            case 17:
                return new ChartDataProvider();
            case 18:
                // Kinds 18 and 19 go to DefinitionFactory kind 12 and ClientDefinitions kind 1.
                return new DefinitionFactory(12).invoke(resolver, parameters);
            case 19:
                return new ClientDefinitions(1).invoke(resolver, parameters);
            case 20:
                // Sixteen dependencies are resolved left to right, in constructor order. If any
                // lookup throws, the ones already resolved are dropped and no controller is built.
                // A new constructor parameter needs its own lookup at the matching position here.
                return new UsageBreakerController((BatchSource) get(resolver, BatchSource.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (BatchSettings) get(resolver, BatchSettings.class),
                        (FolderController) get(resolver, FolderController.class),
                        (BreakerParams) get(resolver, BreakerParams.class),
                        (UsageEventListener) get(resolver, UsageEventListener.class),
                        (PermissionKey) get(resolver, PermissionKey.class),
                        (UsageBreakerNotifier2) get(resolver, UsageBreakerNotifier2.class),
                        (EventBus) get(resolver, EventBus.class),
                        (CoroutineScope2) get(resolver, CoroutineScope2.class),
                        (OnboardingRepository) get(resolver, OnboardingRepository.class),
                        (ClipboardStore) get(resolver, ClipboardStore.class),
                        (SearchScreen) get(resolver, SearchScreen.class),
                        (MainCoroutineDispatcher) get(resolver, MainCoroutineDispatcher.class),
                        (ActivityDao) get(resolver, ActivityDao.class),
                        (UsageReporter) get(resolver, UsageReporter.class));
            case 21:
                // ClockProvider is met by an empty anonymous subclass that adds no members of its
                // own. Each call makes a separate instance.
                return new ClockProvider() {
                };
            case 22:
                return new ModuleServiceDefinitions(20).invoke(resolver, parameters);
            case 23:
                return new ScreenStateMonitor();
            case 24:
                return new PackageChangeTracker();
            case 25:
                return new ModuleServiceDefinitions(23).invoke(resolver, parameters);
            case 26:
                return new ModuleServiceDefinitions(28).invoke(resolver, parameters);
            case 27:
                return new RecentAppsRepository();
            case 28:
                return new AppLabelCache();
            case 29:
                return new SettingsMigrator();
            default:
                // Kind 0 ends up here as well, since no case handles it, along with any kind below
                // 0 or above 29.
                throw new IllegalStateException("There is no service definition " + kind + " to build");
        }
    }
}
