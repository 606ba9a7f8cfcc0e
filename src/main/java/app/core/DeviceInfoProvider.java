package app.core;

import android.app.ActivityManager;
import android.content.Context;

import dralalio.launcher.R;

/**
 * The device as the screens ask about it (a tablet layout, low memory) with the state of the feature
 * that each asks for under its own name (getInfo, getState, state, currentState, getFlags,
 * calendarFlags, getPrivateSpaceState); observers hear changes. Nothing here turns a feature on.
 */
public class DeviceInfoProvider {
    public final Context context;
    public final ListenerList observers = new ListenerList();
    private final DeviceState state;

    public DeviceInfoProvider(Context context) {
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean lowRam = activityManager != null && activityManager.isLowRamDevice();
        this.state = new DeviceState(context.getResources().getBoolean(R.bool.is_tablet), lowRam, false, false, false);
    }

    public DeviceState getInfo() {
        return state;
    }

    public DeviceState getDeviceInfo() {
        return state;
    }

    public DeviceState getState() {
        return state;
    }

    public DeviceState state() {
        return state;
    }

    public DeviceState currentState() {
        return state;
    }

    public DeviceState getFlags() {
        return state;
    }

    public DeviceState calendarFlags() {
        return state;
    }

    public DeviceState getPrivateSpaceState() {
        return state;
    }
}
