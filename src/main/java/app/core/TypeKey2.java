/*
 * Builds objects for a dependency container on request. A TypeKey2 is made with a kind, and each
 * compute call takes the container's resolver as its first argument and constructs the one type
 * that kind selects. Every constructor argument is looked up through resolve, which turns the
 * argument's class into a qualifier with ClassLookup.qualifierOf and asks the resolver for it. The
 * second argument of compute is never read, and a kind with no case throws instead of returning
 * null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Definitions of the start-up module (ActionHandler2, kind 10), chosen by kind: each resolves the
 * constructor arguments of the type it is bound to from the container and builds it. Kinds 8, 9 and 11
 * (AnalyticsConsentStore, AnalyticsEvent, ScheduledTask) have no definition here: no class in the app is built
 * under those bindings yet.
 */
public final class TypeKey2 implements SuspendFunction1 {
    /**
     * Selects the case of compute that runs. It is final, so one instance builds the same type on
     * every call.
     */
    public final int kind;

    public TypeKey2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object compute(Object obj, Object obj2) {
        // The first argument must be a ComponentResolver, or this cast throws ClassCastException.
        ComponentResolver resolver = (ComponentResolver) obj;
        // Kinds 8, 9 and 11, negatives and any kind above 13 reach the default branch. For
        // example, kind 9 throws "No definition of kind 9".
        switch (this.kind) {
            case 0:
                return new PermissionRequester((Context) resolve(resolver, Context.class), (ActivityLauncher) resolve(resolver, ActivityLauncher.class),
                        (BatchSettings) resolve(resolver, BatchSettings.class), (PackageManager) resolve(resolver, PackageManager.class),
                        (LauncherSettings) resolve(resolver, LauncherSettings.class), (RemoteConfig) resolve(resolver, RemoteConfig.class));
            case 1:
                return new ScreenTracker((Context) resolve(resolver, Context.class));
            case 2:
                return new AssetDownloader((Context) resolve(resolver, Context.class), (ConsentSettings) resolve(resolver, ConsentSettings.class));
            case 3:
                // Each of the nine arguments is a separate lookup, made in the order the
                // constructor lists its parameters.
                return new SessionController((CoroutineScope) resolve(resolver, CoroutineScope.class),
                        (ServiceStateSyncLite) resolve(resolver, ServiceStateSyncLite.class),
                        (DiffSignalServiceLite) resolve(resolver, DiffSignalServiceLite.class),
                        (SideStorageClientLite) resolve(resolver, SideStorageClientLite.class),
                        (ManagedResourceRegistryLite) resolve(resolver, ManagedResourceRegistryLite.class),
                        (AuthRepositoryLite) resolve(resolver, AuthRepositoryLite.class),
                        (StateControllerLite) resolve(resolver, StateControllerLite.class),
                        (UserProfileStoreLite) resolve(resolver, UserProfileStoreLite.class),
                        (ReleasableResourceRegistryLite) resolve(resolver, ReleasableResourceRegistryLite.class));
            case 4:
                return new SettingsRepository((Context) resolve(resolver, Context.class), (SharedPreferences) resolve(resolver, SharedPreferences.class));
            case 5:
                return new CountryRegionResolver((AppListProvider) resolve(resolver, AppListProvider.class));
            case 6:
                // The analytics wrapper comes through the resolver rather than from case 7
                // directly, so this receives whatever the container holds for that binding.
                return new GdprConsentManager((Context) resolve(resolver, Context.class), (SharedPreferences) resolve(resolver, SharedPreferences.class),
                        (FirebaseAnalyticsWrapper) resolve(resolver, FirebaseAnalyticsWrapper.class));
            case 7:
                return new FirebaseAnalyticsWrapper((Context) resolve(resolver, Context.class));
            case 10:
                return new DebugEventOverlay((SharedPreferences) resolve(resolver, SharedPreferences.class),
                        (DebugEventOverlayPermissionRequester) resolve(resolver, DebugEventOverlayPermissionRequester.class),
                        (DebugEventOverlayEventBus) resolve(resolver, DebugEventOverlayEventBus.class),
                        (DebugEventOverlayThemeTarget) resolve(resolver, DebugEventOverlayThemeTarget.class));
            case 12:
                return new FeatureFlags((RemoteConfig) resolve(resolver, RemoteConfig.class));
            case 13:
                // The device's feature switches, which OnboardingController takes as its LauncherPrefs.
                return new FeatureToggle((Context) resolve(resolver, Context.class));
            default:
                throw new IllegalArgumentException("No definition of kind " + this.kind);
        }
    }

    /**
     * The two nulls leave the lookup's other parameters empty. The result is untyped, so a binding
     * of the wrong type fails with ClassCastException at the caller's cast, not here.
     */
    static Object resolve(ComponentResolver resolver, Class type) {
        return resolver.resolve(ClassLookup.qualifierOf(type), null, null);
    }
}
