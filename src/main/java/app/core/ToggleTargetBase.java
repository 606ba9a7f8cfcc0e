package app.core;

/**
 * A dialog's scope as its input steps see it (ThemeUpdateContinuation 1): its themed context, and commit,
 * which ends the dialog once what it asked for is stored.
 */
public abstract class ToggleTargetBase extends DialogScope {
    protected ToggleTargetBase(ThemedContext context) {
        super(context);
    }

    public abstract void commit();
}
