package app.core;

/**
 * What DeviceInfoProvider tells about the device and a feature on it: whether it is a tablet or low
 * on memory, and whether the feature is on, shown and ready. A feature that nothing turned on stays
 * off, hidden and not ready. It is the licence state too (LauncherSettingsHolder.State): enabled, available while ready,
 * and hidden apps shown while visible.
 */
public final class DeviceState extends LauncherSettingsHolder.State {
    public final boolean tablet;
    public final boolean isTablet;
    public final boolean isLowRam;
    public final boolean visible;
    public final boolean isReady;
    /** Whether the feature is supported here (its Pro part is open: the lock screen action, the tile's switch); as enabled. */
    public final boolean supported;

    public DeviceState(boolean tablet, boolean isLowRam, boolean enabled, boolean visible, boolean isReady) {
        super(enabled, isReady, false, false, visible);
        this.tablet = tablet;
        this.isTablet = tablet;
        this.isLowRam = isLowRam;
        this.visible = visible;
        this.isReady = isReady;
        this.supported = enabled;
    }
}
