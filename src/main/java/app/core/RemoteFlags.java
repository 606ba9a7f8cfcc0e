package app.core;

/** The remote configuration's flags as the settings screens read them: the app's RemoteConfig from the DI. */
public final class RemoteFlags {
    private RemoteFlags() {
    }

    /** The flag's value (Boolean.TRUE / FALSE), or null when the remote configuration does not set it. */
    public static Object get(String key) {
        RemoteConfig config = (RemoteConfig) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(RemoteConfig.class), null, null);
        return config.getBoolean(key);
    }
}
