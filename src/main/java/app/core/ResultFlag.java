package app.core;

/** A flag that an action sets once it changed something (DialogAction). */
public final class ResultFlag {
    public boolean changed;

    public ResultFlag(boolean changed) {
        this.changed = changed;
    }
}
