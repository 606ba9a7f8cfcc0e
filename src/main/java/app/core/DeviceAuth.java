package app.core;

/**
 * Who a backend request is made for: the device, sent as the X-Device-ID header (ApiRequests.addDeviceHeaders).
 */
public class DeviceAuth {
    public final String deviceId;

    public DeviceAuth(String deviceId) {
        this.deviceId = deviceId;
    }
}
