package app.core;

import android.content.SharedPreferences;

/**
 * The Anycons voting's store (VotingTipPresenter): the preferences that keep the user's votes, and
 * how many Anycons there are to vote on. The voting results tip (VotingTipController) and the icon
 * sheet's voting tile (IconSectionBuilder) hold the same store as a LoaderHost2.
 */
public abstract class VotingRepository extends LoaderHost2 {
    public final SharedPreferences prefs;

    public VotingRepository(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public abstract long getAnyconCount();

    /** The Anycons to vote on, as the app-icons sheet counts them. */
    @Override
    public long getCount() {
        return getAnyconCount();
    }
}
