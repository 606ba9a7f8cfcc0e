package app.core;

/** The scope that a list's items are bound in: the activity and the job of the list's screen (a player item's PlayerHost too). */
public class BindingScope extends ScopeHost implements PlayerHost {
    public BindingScope(BaseActivity activity, CoroutineJob scope) {
        super(activity, scope);
    }
}
