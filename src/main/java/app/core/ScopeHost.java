package app.core;

/** What a screen's item is bound in: the activity that shows it and the job its work runs under. */
public abstract class ScopeHost {
    public final BaseActivity activity;
    public final CoroutineJob scope;

    protected ScopeHost(BaseActivity activity, CoroutineJob scope) {
        this.activity = activity;
        this.scope = scope;
    }
}
