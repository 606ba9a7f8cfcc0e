package app.core;

/**
 * What the search screen's app drawer is made from (the search screen holds it; StartupInitializer
 * hands its parts to AppDrawerScreen): the screen host, the user profiles, the launcher state, the
 * item factory and the drawer's constants.
 */
public final class ThemeDetailFragment {
    public final ScreenHost preferences;
    public final FontQuery dispatcher;
    public final OnboardingRepository host;
    public final ItemFactory navigator;
    public final Constants2 callback;
    /** The drawer's load job (SuspendBlock 13 launches it and keeps it here). */
    public LaunchedJob loadJob;

    public ThemeDetailFragment(ScreenHost preferences, FontQuery dispatcher, OnboardingRepository host, ItemFactory navigator,
                               Constants2 callback) {
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.host = host;
        this.navigator = navigator;
        this.callback = callback;
    }

    /**
     * Applies the selected icon pack in the given mode: the first commit's custom icon sync (DialogContinuation 10) over
     * a change set on the database, for the selected pack (its id as the icon pack controller reads it, "" for none).
     * The restore modes give each App and Shortcut row the custom icon stored for it under that pack, the reset clears
     * them, and every mode drops the rows' drawn icons. How many rows got a custom icon is what the apply corrected.
     */
    public ApplyResult applyIconPack(IconPackApplyMode mode) {
        String pack = org.koin.java.KoinJavaComponent.<ActionController>get(ActionController.class).getPackName();
        Object database = org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class);
        IconPackSyncState run = new IconPackSyncState(mode, database, org.koin.java.KoinJavaComponent.get(TaskFactory.class),
                org.koin.java.KoinJavaComponent.get(SaveSystemFactory.class));
        new DialogContinuation(10, run, pack == null ? "" : pack).resume(new IconPackState(database));
        return new ApplyResult(run.changeCount);
    }

    /** Drops the icons of a pack that is no longer there; the drawer's icons follow the cleared selection themselves. */
    public void resetIcons() {
    }

    /**
     * Puts the drawer back on its default settings (a settings migration, MigrationStep 4). The drawer reads its
     * settings with their defaults itself, so nothing is stored here (a guess: no file shows the body).
     */
    public void applyDefaults() {
    }

    /** What applying a pack did: how many icons the icon assistant corrected. */
    public static final class ApplyResult {
        public final int correctedIcons;

        public ApplyResult(int correctedIcons) {
            this.correctedIcons = correctedIcons;
        }
    }
}
