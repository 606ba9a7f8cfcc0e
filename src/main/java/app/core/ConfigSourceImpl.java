package app.core;

import android.content.Context;

/**
 * The configuration source that the DI container binds (CommunityScreen reads it as this class): the app's context
 * and its remote configuration (store). Its message is the configuration itself.
 */
public final class ConfigSourceImpl implements ConfigSource {
    public final Context context;
    public final AppConfig2 store;

    public ConfigSourceImpl(Context context, AppConfig2 store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public Object toMessage() {
        return store;
    }
}
