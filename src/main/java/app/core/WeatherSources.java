/*
 * Carries fourteen references for the weather in final fields. The constructor stores each
 * argument in the field at the same position, and nothing here reads or changes them afterwards,
 * so a reader gets exactly what the creator passed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the home screen's weather is made with (HomeWidgetController hands these to a new
 * WeatherManager, in its constructor's order) when the weather is turned on.
 */
public final class WeatherSources {
    public final Context apiKey;
    public final CoroutineScope2 cacheDir;
    public final SharedPreferences locale;
    public final FolderController units;
    /**
     * Holds the weather settings (EventBus2): whether the weather shows, the temperature unit, the
     * forecast language and the saved location.
     */
    public final EventBus2 timeoutMs;
    public final EventBus baseUrl;
    public final WeatherStore parser;
    public final NetworkMonitor cache;
    public final JsonCodec retryPolicy;
    public final BackendClient clock;
    public final AccountProvider logger;
    public final RankingProvider tipsVariant;
    public final SettingsRepository highlightVariant;
    public final RemoteConfig paywallVariant;

    /**
     * Arguments go to fields one for one, in order, with no checks or defaults, so a null argument
     * is kept as null.
     */
    public WeatherSources(Context apiKey, CoroutineScope2 cacheDir, SharedPreferences locale, FolderController units,
            EventBus2 timeoutMs, EventBus baseUrl, WeatherStore parser, NetworkMonitor cache, JsonCodec retryPolicy,
            BackendClient clock, AccountProvider logger, RankingProvider tipsVariant, SettingsRepository highlightVariant,
            RemoteConfig paywallVariant) {
        this.apiKey = apiKey;
        this.cacheDir = cacheDir;
        this.locale = locale;
        this.units = units;
        this.timeoutMs = timeoutMs;
        this.baseUrl = baseUrl;
        this.parser = parser;
        this.cache = cache;
        this.retryPolicy = retryPolicy;
        this.clock = clock;
        this.logger = logger;
        this.tipsVariant = tipsVariant;
        this.highlightVariant = highlightVariant;
        this.paywallVariant = paywallVariant;
    }
}
