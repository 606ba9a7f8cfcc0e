package app.core;

/**
 * The first-start migration's state: pref is the preference that the changelog step clears
 * (LauncherActionCoroutine2 6); entries lists the properties it delegates to it.
 */
public final class MigrationHolder implements MigrationSource {
    public static final ConsentProperty[] entries;
    public final LegacyMigrationPref pref;

    static {
        entries = new ConsentProperty[]{new ConsentPropertyRef(MigrationHolder.class, "pref", "getPref()Ljava/lang/Object;", 0)};
    }

    public MigrationHolder(LegacyMigrationPref pref) {
        this.pref = pref;
    }
}
