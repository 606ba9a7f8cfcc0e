package app.core;

import android.content.SharedPreferences;

/** The tip that invites the user to the icon vote: the preferences that remember its dismissal and the voting repository. */
public final class VotingTip {
    public final SharedPreferences prefs;
    public final Object votingRepository;

    public VotingTip(SharedPreferences prefs, Object votingRepository) {
        this.prefs = prefs;
        this.votingRepository = votingRepository;
    }

    /** prefs, under the name the vote's coroutine (LauncherSuspendLambda3 7) reads. */
    public SharedPreferences getPreferences() {
        return prefs;
    }
}
