package app.core;

/**
 * The two buttons of the widget stack dialog (DialogActionHandler): kind 0 chooses to create a
 * stack, kind 1 to replace the widget instead. The choice is left in the shared settings state for
 * the caller that opened the dialog.
 */
public final class WidgetStackAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final SettingsState settings;
    public final int kind;

    public WidgetStackAction(SettingsState settings, Continuation2 completion, int kind) {
        super(3, completion);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        settings.state = kind == 0 ? Boolean.TRUE : Boolean.FALSE;
        return Unit.INSTANCE;
    }

    @Override
    public Object create(Object holder, Object view, Object completion) {
        return new WidgetStackAction(settings, (Continuation2) completion, kind).invoke(Unit.INSTANCE);
    }
}
