package app.core;

import android.content.SharedPreferences;

/**
 * The usage report's store: the preferences that hold when the next report starts, and the remote
 * configuration that says what a report may carry.
 */
public class UsageReporter implements UsageReportStore {
    public final SharedPreferences preferences;
    public final RemoteConfig remoteConfig;

    public UsageReporter(SharedPreferences preferences, RemoteConfig remoteConfig) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }
}
