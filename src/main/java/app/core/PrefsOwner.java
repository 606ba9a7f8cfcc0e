package app.core;

/** Something that holds a preference store (LauncherWorker 3 sets a flag in it). */
public final class PrefsOwner {
    public final PrefsStore prefs;

    public PrefsOwner(PrefsStore prefs) {
        this.prefs = prefs;
    }
}
