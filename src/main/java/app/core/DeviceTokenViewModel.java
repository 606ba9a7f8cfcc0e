package app.core;

/** The device token screen's view model; CalculatorDispatcher kind 18 asks its manager for a new token. */
public class DeviceTokenViewModel extends DeviceTokenHost {
    public DeviceTokenViewModel(DeviceTokenManager tokenManager) {
        super(tokenManager);
    }
}
