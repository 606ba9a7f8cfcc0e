package app.core;

import android.content.Context;
import android.os.PowerManager;

/** A partial wake lock that keeps the CPU running while a foreground worker runs. */
public final class WakeLockFactory {
    private static final String TAG = "WorkForegroundLock";

    private WakeLockFactory() {
    }

    public static PowerManager.WakeLock newWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
    }
}
