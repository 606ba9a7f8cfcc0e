package app.core;

/**
 * Keeps the device's token: pendingAction is set while a new token is wanted, and newDeviceToken makes
 * one (a random UUID, kept in token).
 */
public class DeviceTokenManager {
    public boolean pendingAction;
    public String token;

    public void newDeviceToken() {
        token = java.util.UUID.randomUUID().toString();
    }
}
