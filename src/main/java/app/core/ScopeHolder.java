package app.core;

/**
 * The calendar widget's surroundings: the scope its jobs run in, the onboarding controller and
 * permission requester it asks, and the batch settings it reads variants from. It is the calendar
 * events setting that SettingsScreen2 and the calendar dialogs name ShareTarget (one object: its
 * permissions and onboarding are ShareTarget's permissionRequester and controller).
 */
public class ScopeHolder extends ShareTarget {
    public static final Companion Companion = new Companion();

    public final CoroutineScope scope;

    public final Object onboarding;

    public final Object permissions;

    public final BatchSettings batch;

    public ScopeHolder(CoroutineScope scope, Object onboarding, Object permissions, BatchSettings batch) {
        super(null, permissions, onboarding);
        this.scope = scope;
        this.onboarding = onboarding;
        this.permissions = permissions;
        this.batch = batch;
    }

    /**
     * The hourly forecast points of the next hours for the calendar's hourly list (HourlyForecastJob). The calendar's
     * surroundings hold no forecast source of their own (the weather stays with the home widget's WeatherManager), so
     * the list is empty.
     */
    public java.util.List<dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint> loadHourly(int hours) {
        return java.util.Collections.emptyList();
    }

    /** Calendar helpers; callers reach them through ScopeHolder.Companion. */
    public static final class Companion {
    }
}
