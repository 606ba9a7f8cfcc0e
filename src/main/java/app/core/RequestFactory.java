/*
 * Preference watcher whose created preferences wrap a provider fetch action for the key and
 * default; subclasses supply fetchProvider.
 */
package app.core;

public abstract class RequestFactory extends PreferenceWatcher {
    @Override
    public final Scope createPreference(String key, String defaultValue) {
        return new SuspendBlock2(4, 
            new ProviderFetchAction(this, key, defaultValue, null, 23));
    }

    public abstract ViewItem fetchProvider(String key);
}
