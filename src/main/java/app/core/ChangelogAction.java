package app.core;

/** The action of a changelog entry; id tells which one. */
public final class ChangelogAction {
    public final int id;

    public ChangelogAction(int id) {
        this.id = id;
    }
}
