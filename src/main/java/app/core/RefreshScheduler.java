package app.core;

/** Schedules a refresh of the app list (after settings that change what it shows). */
public interface RefreshScheduler {
    void scheduleRefresh();
}
