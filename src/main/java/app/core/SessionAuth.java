package app.core;

/**
 * A device with a signed-in session: sends X-Session beside X-Device-ID (ApiRequests.addDeviceHeaders).
 */
public class SessionAuth extends DeviceAuth {
    public final String session;

    public SessionAuth(String deviceId, String session) {
        super(deviceId);
        this.session = session;
    }
}
