package app.core;

/** The Shizuku service's manager (LauncherTaskContinuation 8): the scope it was started in and its own scope. */
public final class ShizukuManager {
    public kotlinx.coroutines.CoroutineScope state;
    public Object scope;
}
