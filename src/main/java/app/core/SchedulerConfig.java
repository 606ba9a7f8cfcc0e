package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The constructor stores its dependencies, then builds a single-entry provider set and hands it to
 * the collector.
 */
public final class SchedulerConfig {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public static final long FIVE_SECONDS;
    public final ScopeHolder scopeHolder;
    public final SearchScreen searchScreen;
    public final ActivityLauncher activityLauncher;
    public final ThemeEngine themeEngine;
    public final AppListProvider appListProvider;
    /** The queue that the step flushes before the flow goes on (LauncherSuspendLambda 5). */
    public final DefaultTaskQueue taskQueue = new DefaultTaskQueue();

    static {
        int durationBase = DurationSupport.classInit;
        // Evaluates to five seconds as built by ListFactory.toDuration.
        FIVE_SECONDS = ListFactory.toDuration(5, TimeUnitKind.SECONDS);
    }

    public SchedulerConfig(Injector doubleCheck, ScopeHolder activityScanner, SearchScreen browserListCache, ActivityLauncher logTreeBuilder, ThemeEngine templateProvider, AppListProvider markdownIntegration) {
        this.scopeHolder = activityScanner;
        this.searchScreen = browserListCache;
        this.activityLauncher = logTreeBuilder;
        this.themeEngine = templateProvider;
        this.appListProvider = markdownIntegration;
        // Each map holds one entry, so the LinkedHashMap order only fixes a single key.
        Map createMapBuilder = new LinkedHashMap();
        ScopeKey2 scopeKey = ScopeKey2.DEFAULT;
        ValueHolder mapBuilder = new ValueHolder(5);
        EventKey eventKey = EventKey.DEFAULT;
        Map createMapBuilder2 = (LinkedHashMap) mapBuilder.third;
        ProviderRef responseApiImp = new ProviderRef();
        // The task receives this before the constructor ends; the fields are assigned above so
        // they are already set.
        responseApiImp.factory = new core.SuspendBlock(this, null, 14);
        ProviderEntry provider2 = new ProviderEntry(responseApiImp.factory, responseApiImp.fallback);
        createMapBuilder2.put(eventKey, provider2);
        createMapBuilder.put(scopeKey, new ComponentFactory2((LauncherActionCoroutine2) mapBuilder.first, (LauncherActionCoroutine2) mapBuilder.second, DispatcherHolder.immutableMap(createMapBuilder2)));
        // doubleCheck must be a CollectorHub here or the cast throws.
        ProviderSet set = new ProviderSet(DispatcherHolder.immutableMap(createMapBuilder));
        ((CollectorHub) doubleCheck).launchCollector(set);
    }

    /**
     * What the step checks first (LauncherSuspendLambda 5): the app list provider that the constructor keeps and no
     * other line reads, the country detector in the container (a guess: the step reads it under this name).
     */
    public AppListProvider getUpdateChecker() {
        return appListProvider;
    }
}
