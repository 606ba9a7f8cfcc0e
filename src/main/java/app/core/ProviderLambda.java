package app.core;

import dralalio.launcher.analytics.LazyDependency;
import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * The settings activity's lazily fetched services, from the DI container: kind 0 the rate prompt's
 * runner (ratePromptManager), kind 1 the LazyDependency (lazyDependency), kind 2 the remote
 * configuration (remoteConfig).
 */
public final class ProviderLambda implements Function0<Object> {
    public final SettingsActivity activity;
    public final int kind;

    public ProviderLambda(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        switch (kind) {
            case 0:
                type = SuspendRunner.class;
                break;
            case 1:
                type = LazyDependency.class;
                break;
            default:
                type = AppConfig2.class;
                break;
        }
        return ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(type), null, null);
    }
}
