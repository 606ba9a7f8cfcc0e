/*
 * Records a name and the elapsed time since boot, in milliseconds, at construction.
 */
package app.core;

import android.os.SystemClock;

public final class StartupTimer {

    public final String name;
    public final long startTime;

    public StartupTimer(ResultListener2 logger, String name) {
        this.name = name;
        // Throws NullPointerException if the logger or its time source is null.
        logger.getTimeSource().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
