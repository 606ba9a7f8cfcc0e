package app.core;

/**
 * What a screen's item is bound in: the activity that shows it and the job its work runs under. It is the help state
 * whose owner the sheets' help and settings links open from (ActionDispatcher6 casts a sheet, SmallImageViewHolder, to
 * HelpState): the activity.
 */
public abstract class ScopeHost extends HelpState {
    public final BaseActivity activity;
    public final CoroutineJob scope;

    protected ScopeHost(BaseActivity activity, CoroutineJob scope) {
        super(activity);
        this.activity = activity;
        this.scope = scope;
    }
}
