/*
 * Process-wide static values behind a singleton: the /proc/self/fd directory, a limit that starts
 * at 30, an enabled flag that starts true, and the uptime in milliseconds taken when the class is
 * initialised.
 */
package app.core;

import android.os.SystemClock;

import java.io.File;

public final class ProcessInfo {
   public static final ProcessInfo INSTANCE = new ProcessInfo();
   public static final File selfFdDir = new File("/proc/self/fd");
   public static int limit = 30;
   public static long startTimeMillis = SystemClock.uptimeMillis();
   public static boolean enabled = true;
}
