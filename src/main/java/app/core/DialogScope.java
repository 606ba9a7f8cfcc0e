package app.core;

/**
 * What a dialog's content is built and clicked in: the dialog's themed context and the output
 * that its choices go to. It is also the BindingScope that a sheet's tile actions run in
 * (ViewActionDispatcher): the activity the dialog shows on and a main-thread scope.
 */
public abstract class DialogScope extends BindingScope {
    public final ThemedContext context;
    public DialogOutput output;

    protected DialogScope(ThemedContext context) {
        super(context != null && context.getBaseContext() instanceof BaseActivity ? (BaseActivity) context.getBaseContext() : null,
                CoroutineLauncher.mainScope());
        this.context = context;
    }
}
