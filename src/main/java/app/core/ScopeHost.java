package app.core;

/**
 * What a screen's item is bound in: the activity that shows it and the job its work runs under. A HelpState whose
 * owner is that activity: the first commit's sheet tiles (ActionDispatcher6) take their sheet, a SmallImageViewHolder,
 * as one.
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
