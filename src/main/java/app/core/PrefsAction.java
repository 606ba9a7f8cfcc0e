package app.core;

/** A flag set on a preference store (LauncherWorker 3, kind 22), as the settings host runs it. */
public final class PrefsAction implements ActionFunction {
    public final int kind;
    public final PrefsStore prefs;

    public PrefsAction(int kind, PrefsStore prefs) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public Object invokeSuspend(Object argument) {
        return kotlin.Unit.INSTANCE;
    }
}
