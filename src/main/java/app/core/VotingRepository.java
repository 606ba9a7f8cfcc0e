package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The Anycons voting's store (VotingTipPresenter): the preferences that keep the user's votes, and
 * how many Anycons there are to vote on. The voting results tip (VotingTipController) and the icon
 * sheet's voting tile (IconSectionBuilder) hold the same store as a VotingLoader.
 */
public abstract class VotingRepository extends VotingLoader {
    public final SharedPreferences prefs;

    public VotingRepository(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public abstract long getAnyconCount();

    /**
     * The user's votes (the names that submitVotes keeps: the apps' packages), each with its app's name (its package's
     * while it is not installed), for the vote's results page (votingResultsTip).
     */
    @Override
    public List<AppVoteRecord> loadList() {
        PackageManager packages = org.koin.java.KoinJavaComponent.<Context>get(Context.class).getPackageManager();
        List<AppVoteRecord> votes = new ArrayList<>();
        for (String name : prefs.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "").split(",")) {
            if (name.isEmpty()) continue;
            CharSequence appName = name;
            try {
                appName = packages.getApplicationLabel(packages.getApplicationInfo(name, 0));
            } catch (PackageManager.NameNotFoundException e) {
            }
            votes.add(new AppVoteRecord(name, appName, name));
        }
        return votes;
    }

    /** The Anycons to vote on, as the app-icons sheet counts them. */
    @Override
    public long getCount() {
        return getAnyconCount();
    }
}
