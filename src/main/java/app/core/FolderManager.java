package app.core;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import dralalio.launcher.savesystem.Database;

/**
 * Tracks the phone's screen sessions: a session starts when the user is present (unlocked, or the screen
 * turns on while no keyguard is up) and ends when the screen turns off, when it is recorded with the
 * time-zone offset of timeZoneMonitor. Its receiver (DispatchingReceiver kind 5) is registered when it is made.
 */
public final class FolderManager {
    public final FolderController timeZoneMonitor;
    public final AppScope scope;
    public final Clock2 clock;
    public final Database database;
    public final KeyguardManager keyguardManager;

    /** 0 before any screen event, 1 while a session runs, 2 once the screen is off. */
    public int screenState;

    /** Wall-clock and elapsed-realtime start of the running session (0 when none runs). */
    public long sessionStartTime;
    public long sessionStartElapsed;

    private final DispatchingReceiver receiver = new DispatchingReceiver(5, this);

    public FolderManager(Context context, FolderController timeZoneMonitor, AppScope scope, Clock2 clock, Database database) {
        this.timeZoneMonitor = timeZoneMonitor;
        this.scope = scope;
        this.clock = clock;
        this.database = database;
        this.keyguardManager = context.getSystemService(KeyguardManager.class);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        DescriptorStringBuilder.registerReceiver(context, receiver, filter, new Handler(Looper.getMainLooper()));
    }

    /** Starts a session unless one runs already. */
    public static void onUserPresent(FolderManager manager) {
        if (manager.screenState == 1) {
            return;
        }
        manager.screenState = 1;
        manager.sessionStartTime = System.currentTimeMillis();
        manager.sessionStartElapsed = SystemClock.elapsedRealtime();
    }
}
