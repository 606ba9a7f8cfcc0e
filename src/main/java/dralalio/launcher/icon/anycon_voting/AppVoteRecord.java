package dralalio.launcher.icon.anycon_voting;

/** One app in the icon vote: its package, its name and the vote value. */
public final class AppVoteRecord {
    public final String packageName;
    public final CharSequence appName;
    public final Object value;

    public AppVoteRecord(String packageName, CharSequence appName, Object value) {
        this.packageName = packageName;
        this.appName = appName;
        this.value = value;
    }
}
