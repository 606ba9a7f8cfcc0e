package app.core;

import android.app.ActivityManager;
import android.content.Context;

import dralalio.launcher.R;

/**
 * The device as the screens ask about it (a tablet layout, low memory) with the state of the feature
 * that each asks for under its own name (getInfo, getState, state, currentState, getFlags,
 * calendarFlags, getPrivateSpaceState); observers hear changes. The features are Pro's: they are on,
 * shown and ready only while the billing side reports Pro as bought (the billing stand-in never does). It is the
 * licence state holder too: the container hands it out as the LauncherSettingsHolder, the OnboardingRepository and the
 * ClockSource, which callers cast to either class.
 */
public class DeviceInfoProvider extends LauncherSettingsHolder {
    public final Context context;
    private final boolean tablet;
    private final boolean lowRam;

    public DeviceInfoProvider(Context context, BillingRepository billing) {
        super(billing);
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.lowRam = activityManager != null && activityManager.isLowRamDevice();
        this.tablet = context.getResources().getBoolean(R.bool.is_tablet);
    }

    private DeviceState read() {
        boolean pro = isPaid();
        return new DeviceState(tablet, lowRam, pro, pro, pro);
    }

    public DeviceState getInfo() {
        return read();
    }

    public DeviceState getDeviceInfo() {
        return read();
    }

    public DeviceState getState() {
        return read();
    }

    public DeviceState state() {
        return read();
    }

    public DeviceState currentState() {
        return read();
    }

    public DeviceState getFlags() {
        return read();
    }

    public DeviceState calendarFlags() {
        return read();
    }

    public DeviceState getPrivateSpaceState() {
        return read();
    }
}
