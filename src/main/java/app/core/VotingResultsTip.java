package app.core;

import android.content.SharedPreferences;

/**
 * The tip that shows the results of the icon vote: the preferences that remember its dismissal, the
 * voting repository and the user's selection. Its controller (VotingTipController) is the tip, whose
 * show button sends the selection (ActionDispatcher8 1, LauncherSuspendLambda3 6).
 */
public class VotingResultsTip {
    public final SharedPreferences preferences;
    public final Object votingRepository;
    public final Object selection;

    public VotingResultsTip(SharedPreferences preferences, Object votingRepository, Object selection) {
        this.preferences = preferences;
        this.votingRepository = votingRepository;
        this.selection = selection;
    }
}
