/*
 * Holds the measurement flags as static fields built once at class load. Both
 * set_default_event_parameters flags come from one FlaggedValue on the FlagUris URI and default to
 * true.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags {
    public static final BooleanFlag clientDevFlag;
    public static final BooleanFlag serviceFlag;
    /** Whether the app receiver hands "triggers available" on to the measurement queue. */
    public static final LazyFlagCache triggerNotifications = new LazyFlagCache("measurement.trigger_notifications", Boolean.FALSE, null);

    static {
        Uri uri = FlagUris.getUri();
        // Both boolean flags are created from this one FlaggedValue, so they share its URI and
        // settings.
        FlaggedValue flaggedValue = new FlaggedValue(uri, true, true);
        clientDevFlag = flaggedValue.booleanFlag("measurement.set_default_event_parameters_propagate_clear.client.dev", true);
        serviceFlag = flaggedValue.booleanFlag("measurement.set_default_event_parameters_propagate_clear.service", true);
    }
}
