package app.core;

/**
 * What DeviceInfoProvider tells about the device and a feature on it: whether it is a tablet or low
 * on memory, and whether the feature is on, shown and ready. A feature that nothing turned on stays
 * off, hidden and not ready.
 */
public final class DeviceState {
    public final boolean tablet;
    public final boolean isTablet;
    public final boolean isLowRam;
    public final boolean enabled;
    public final boolean visible;
    public final boolean isReady;
    /** Whether the feature is supported here (its Pro part is open: the lock screen action, the tile's switch); as enabled. */
    public final boolean supported;

    public DeviceState(boolean tablet, boolean isLowRam, boolean enabled, boolean visible, boolean isReady) {
        this.tablet = tablet;
        this.isTablet = tablet;
        this.isLowRam = isLowRam;
        this.enabled = enabled;
        this.visible = visible;
        this.isReady = isReady;
        this.supported = enabled;
    }
}
