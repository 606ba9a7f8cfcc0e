package app.core;

import android.content.SharedPreferences;

/** The usage report's store: the preferences that hold when the next report starts. */
public class UsageReporter implements UsageReportStore {
    public final SharedPreferences preferences;

    public UsageReporter(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
