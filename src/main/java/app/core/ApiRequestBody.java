package app.core;

/**
 * A backend request made for the device alone (PricingOverviewSuspendLambda): its token is the device id.
 */
public final class ApiRequestBody extends DeviceAuth {
    public ApiRequestBody(String deviceId) {
        super(deviceId);
    }
}
