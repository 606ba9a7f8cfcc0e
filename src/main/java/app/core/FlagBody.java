package app.core;

/**
 * A backend request made for the device within a session (PricingOverviewSuspendLambda).
 */
public final class FlagBody extends SessionAuth {
    public FlagBody(String deviceId, String session) {
        super(deviceId, session);
    }
}
