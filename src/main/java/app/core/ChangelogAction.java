package app.core;

/**
 * The action of a changelog entry; id tells which one. The changelog step that runs once the
 * changelog was seen (LauncherActionCoroutine2 6) reads what it works on from it: the launcher
 * config, the preferences it writes the seen version to, the search gesture's policy (tasks), the
 * migration's source and the search screen it activates.
 */
public final class ChangelogAction {
    public final int id;
    public Object config;
    public Object prefs;
    public Object tasks;
    public Object source;
    public Object screen;

    public ChangelogAction(int id) {
        this.id = id;
    }
}
