package app.core;

/** What holds the device token manager (DeviceTokenViewModel is one). */
public class DeviceTokenHost {
    public final DeviceTokenManager tokenManager;

    public DeviceTokenHost(DeviceTokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }
}
