package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * Definitions of the container's modules, chosen by kind: each resolves the constructor arguments of
 * the type it is bound to and builds it (kinds 3 to 6 for WidgetActionHandler2's categorization module, kinds 7 and 9 to 11 for the item module of DatabaseMigration2, 15
 * to 29 for the start-up module of ActionHandler2; 26 the terms source TermsHolder). The other kinds are bound to
 * interfaces that no class implements yet, or to classes not written yet, and have no definition here.
 */
public final class ScopeKey implements SuspendFunction1 {
    /**
     * The definition that ActionDispatcher9's module binds HomeScreen to. No class implements HomeScreen
     * yet, so it has no kind here and asking for it fails as an unknown kind does.
     */
    public static final ScopeKey SINGLETON = new ScopeKey(0);

    public final int kind;

    public ScopeKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object compute(Object obj, Object obj2) {
        ComponentResolver resolver = (ComponentResolver) obj;
        switch (this.kind) {
            case 3:
                return new dralalio.launcher.categorization.CategorizationManager();
            case 4:
                return new CategoryRepositoryImpl();
            case 6:
                return new dralalio.launcher.categorization.CategorizationSync();
            case 5:
                return new CategoryStoreImpl((Context) TypeKey2.resolve(resolver, Context.class), (BackendClient) TypeKey2.resolve(resolver, BackendClient.class));
            case 7:
                return new CardBuilder();
            case 9:
                return new ButtonFactory((Context) TypeKey2.resolve(resolver, Context.class), (ItemParams) TypeKey2.resolve(resolver, ItemParams.class));
            case 10:
                return new ActionBuilder();
            case 11:
                return new IconFactory((Context) TypeKey2.resolve(resolver, Context.class), (Database) TypeKey2.resolve(resolver, Database.class),
                        (UserProfileService) TypeKey2.resolve(resolver, UserProfileService.class));
            case 15:
                // Filed under NotificationHelper and, by its option (ActionHandler2 11), as the AnalyticsTracker: no
                // definition resolves the first name, and those that resolve the second cast it to AnalyticsTracker. It is
                // the analytics tracker (rule 1; NotificationHelper's own role is TaskRunner's static notification call).
                return new dralalio.launcher.analytics.AnalyticsTrackerImpl();
            case 16:
                // The clock that players read time from: the system clock.
                return TimeSource.DEFAULT;
            case 17:
                return new TimeZoneMonitor((Context) TypeKey2.resolve(resolver, Context.class), (ActivityLauncher) TypeKey2.resolve(resolver, ActivityLauncher.class));
            case 18:
                return new TimeTextFormatter((TimeZoneMonitor) TypeKey2.resolve(resolver, TimeZoneMonitor.class));
            case 20:
                return new HapticFeedbackHelper((Context) TypeKey2.resolve(resolver, Context.class), (SharedPreferences) TypeKey2.resolve(resolver, SharedPreferences.class));
            case 19:
                return new BatteryMonitor((HomeWidgetController) TypeKey2.resolve(resolver, HomeWidgetController.class));
            case 22:
                return new WorkScheduler((Context) TypeKey2.resolve(resolver, Context.class));
            case 23:
                return new AnalyticsSessionStore((SharedPreferences) TypeKey2.resolve(resolver, SharedPreferences.class));
            case 24:
                return new AnalyticsConsentManager((SharedPreferences) TypeKey2.resolve(resolver, SharedPreferences.class),
                        (CoroutineScope) TypeKey2.resolve(resolver, CoroutineScope.class),
                        (TermsMigrationController) TypeKey2.resolve(resolver, TermsMigrationController.class),
                        (GdprConsentManager) TypeKey2.resolve(resolver, GdprConsentManager.class),
                        (ConsentSettings) TypeKey2.resolve(resolver, ConsentSettings.class),
                        (FirebaseAnalyticsWrapper) TypeKey2.resolve(resolver, FirebaseAnalyticsWrapper.class),
                        (AnalyticsConsentStore) TypeKey2.resolve(resolver, AnalyticsConsentStore.class),
                        (CountryRegionResolver) TypeKey2.resolve(resolver, CountryRegionResolver.class),
                        (UpdateLock) TypeKey2.resolve(resolver, UpdateLock.class));
            case 26:
                // The one eager binding of the start-up module: the terms source, also bound as IconTheme2.
                return new TermsHolder();
            case 27:
                return new UsageTracker((UsageBreakerController) TypeKey2.resolve(resolver, UsageBreakerController.class),
                        (UsageBreakerContext) TypeKey2.resolve(resolver, UsageBreakerContext.class),
                        (ScreenMonitor) TypeKey2.resolve(resolver, ScreenMonitor.class),
                        (CoroutineScope) TypeKey2.resolve(resolver, CoroutineScope.class),
                        (AppsListener) TypeKey2.resolve(resolver, AppsListener.class),
                        (UsageChecker) TypeKey2.resolve(resolver, UsageChecker.class),
                        (Callbacks) TypeKey2.resolve(resolver, Callbacks.class),
                        (EventsListener) TypeKey2.resolve(resolver, EventsListener.class));
            case 28:
                return new BackendClientImpl((JsonCodec) TypeKey2.resolve(resolver, JsonCodec.class));
            case 29:
                return new ActivityResultDispatcher();
            default:
                throw new IllegalArgumentException("No definition of kind " + this.kind);
        }
    }
}
