package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The configuration store over the preferences, as the DI container builds it (DependencyFactory, any other id). */
public final class ConfigStore {
    public final SharedPreferences sharedPreferences;
    public final Context context;
    public final ConfigHolder configHolder;

    public ConfigStore(SharedPreferences sharedPreferences, Context context, ConfigHolder configHolder) {
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        this.configHolder = configHolder;
    }
}
