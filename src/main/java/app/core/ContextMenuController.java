package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The context menu controller's dependencies, as the DI container builds it (ServiceFactory2 13). */
public final class ContextMenuController implements UnitsProvider {
    public final Context context;
    public final SharedPreferences preferences;
    public final ThemeEditor themeEditor;
    public final ClockSource clockSource;

    public ContextMenuController(Context context, SharedPreferences preferences, ThemeEditor themeEditor, ClockSource clockSource) {
        this.context = context;
        this.preferences = preferences;
        this.themeEditor = themeEditor;
        this.clockSource = clockSource;
    }

    /** Whether the weather shows (the weather settings' switch, as EventBus2 reads it). */
    public boolean isEnabled() {
        return new EventBus2(context, preferences).isEnabled();
    }

    /** The saved weather location, or null while none is saved (EventBus2.savedLocation). */
    public SavedValue getCurrent() {
        return new EventBus2(context, preferences).savedLocation();
    }

    /**
     * A location that the weather header looked up (WeatherHeaderUpdater): it becomes the saved location, named by
     * its address and following the device, so the weather follows it. useMetric is the header's unit system; no
     * file shows it stored, so the unit setting is left as the user chose it.
     */
    public void onLocationResolved(GeocodeResult result, boolean useMetric) {
        String name = result.getAddress() != null ? AppUtils2.getAddressLabel(result.getAddress()) : null;
        new EventBus2(context, preferences).saveLocationDetails(new LocationDetails(result.getCoordinates(), name), true);
    }
}
