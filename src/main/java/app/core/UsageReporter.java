package app.core;

import android.content.SharedPreferences;

/**
 * The usage report's store: the preferences that hold when the next report starts, and the remote
 * configuration that says what a report may carry. It is also the VideoThumbnail that the usage breaker's
 * page plays its preview through (UsageBreakerController.reporter goes to PlaygroundPage.addVideo).
 */
public class UsageReporter extends VideoThumbnail implements UsageReportStore, WellbeingProgramImpl {
    public final SharedPreferences preferences;
    public final RemoteConfig remoteConfig;
    /** The work scheduler that the report's uploads are queued on and cancelled through (UsageReportLambda); TransitionController hands in its own. */
    public TransitionSpecs scheduler;

    public UsageReporter(SharedPreferences preferences, RemoteConfig remoteConfig, MediaDataSources header,
                         BackendClient body, AnimationSource media, Clock2 action, ConsentSettings footer) {
        super(header, body, media, action, footer);
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Whether the user opted into usage reports: takes part in the wellbeing initiative, in any version (1 is the first,
     * which the settings migration gives users who had usage analytics on; InitiativeHelper).
     */
    @Override
    public boolean isOptedIn() {
        return preferences.getInt(InitiativeHelper.OPT_IN_VERSION_KEY, 0) > 0;
    }

    /** isOptedIn under the name that the usage report's upload asks it by. */
    public boolean isEnabled() {
        return isOptedIn();
    }

    /** isOptedIn under the name the settings migration reads (MigrationStep 13, a guess: the wellbeing card's flag). */
    public boolean isTransitioning() {
        return isOptedIn();
    }

    /** Joins the initiative in its current version, or leaves it. */
    public void setEnabled(boolean enabled) {
        preferences.edit().putInt(InitiativeHelper.OPT_IN_VERSION_KEY, enabled ? InitiativeHelper.CURRENT_VERSION : 0).apply();
    }
}
