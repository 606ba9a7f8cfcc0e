/*
 * Builds one root-module service per call: the kind fixed at construction picks a branch of
 * invoke, which returns a newly made object and fetches any constructor arguments from the
 * resolver through get. Kinds 14 to 28 each have their own case, and every other kind, 29 among
 * them, takes the default branch. The parameters argument never reaches a branch, so a binding
 * cannot pass values in through it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.analytics.AnalyticsTrackerImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The root module's service definitions (ModuleRegistry, kinds 14 to 29; SetupActions keeps the name
 * ServiceDefinitions for its own kinds): each builds the class that its binding registers, with its dependencies
 * looked up from the resolver it is handed (a ComponentResolver; the parameters are not read).
 */
public final class ModuleServiceDefinitions implements Function2<Object, Object, Object> {
    /**
     * Picks the branch of invoke; it never changes after construction, so one instance always
     * builds the same class.
     */
    public final int kind;

    public ModuleServiceDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Looks a dependency up by its class key with no qualifier and no parameters; the caller casts
     * the result, so an object of another type under that key throws ClassCastException at the
     * cast.
     */
    private static Object get(Object resolver, Class<?> type) {
        return ((ComponentResolver) resolver).resolve(ClassLookup.keyOf(type), null, null);
    }

    @Override
    public Object invoke(Object resolver, Object parameters) {
        switch (kind) {
            case 14:
                return new IntentBuilder();
            case 15:
                return new UsageStatsRepository();
            case 16:
                // No file shows a calendar source of its own: a refresh has nothing to reload.
                return new CalendarRepository() {
                    @Override
                    public Object refresh(boolean force, Continuation<? super Unit> continuation) {
                        return Unit.INSTANCE;
                    }
                };
            case 17:
                return new AnalyticsTrackerImpl();
            case 18:
                // Java runs these fourteen lookups left to right before the constructor starts, so
                // their order must match WeatherManager's parameters, and a lookup that throws
                // means no WeatherManager is made.
                return new WeatherManager((Context) get(resolver, Context.class),
                        (CoroutineScope2) get(resolver, CoroutineScope2.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (FolderController) get(resolver, FolderController.class),
                        (EventBus2) get(resolver, EventBus2.class), (EventBus) get(resolver, EventBus.class),
                        (WeatherStore) get(resolver, WeatherStore.class),
                        (NetworkMonitor) get(resolver, NetworkMonitor.class),
                        (JsonCodec) get(resolver, JsonCodec.class), (BackendClient) get(resolver, BackendClient.class),
                        (AccountProvider) get(resolver, AccountProvider.class),
                        (RankingProvider) get(resolver, RankingProvider.class),
                        (SettingsRepository) get(resolver, SettingsRepository.class),
                        (RemoteConfig) get(resolver, RemoteConfig.class));
            case 19:
                return new MediaSessionRepository();
            case 20:
                return new BatteryMonitor((HomeWidgetController) get(resolver, HomeWidgetController.class));
            case 21:
                return new NetworkMonitor((Context) get(resolver, Context.class));
            case 22:
                return new UserProfileRepository();
            case 23:
                // An anonymous subclass that overrides nothing: the object's runtime class is that
                // subclass, not HiddenAppsRepository itself.
                return new HiddenAppsRepository() {
                };
            case 24:
                return new AppLabelRepository();
            case 25:
                return new AppHost((Context) get(resolver, Context.class));
            case 26:
                return new BadgeRepository();
            case 27:
                // The folders' store: the Shortcut and Feed tables (PopupFolders).
                return new PopupFolders((Context) get(resolver, Context.class),
                        (dralalio.launcher.savesystem.Database) get(resolver, dralalio.launcher.savesystem.Database.class));
            case 28:
                return new PinnedAppsRepository();
            // Kind 29 lands here, as does any kind outside 14 to 28, so a mistyped kind builds an
            // AppUsageTracker instead of failing.
            default:
                return new AppUsageTracker((UsageStatsSource) get(resolver, UsageStatsSource.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (PackageEventSource) get(resolver, PackageEventSource.class),
                        (TimeProvider) get(resolver, TimeProvider.class),
                        (UsageDatabase) get(resolver, UsageDatabase.class));
        }
    }
}
