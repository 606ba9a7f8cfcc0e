package app.core;

import android.content.SharedPreferences;

/**
 * The Anycons voting's store (VotingTipPresenter): the preferences that keep the user's votes, and
 * how many Anycons there are to vote on.
 */
public abstract class VotingRepository extends StateHolder {
    public final SharedPreferences prefs;

    public VotingRepository(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public abstract long getAnyconCount();
}
