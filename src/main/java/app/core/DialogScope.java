package app.core;

/**
 * What a dialog's content is built and clicked in: the dialog's themed context and the output
 * that its choices go to.
 */
public abstract class DialogScope {
    public final ThemedContext context;
    public DialogOutput output;

    protected DialogScope(ThemedContext context) {
        this.context = context;
    }
}
