package app.core;

/**
 * The loading content of the debug menu's "export cached icons" dialog (DebugMenuAction 0), made with the debug
 * reporter: run in the dialog with its content view, it saves the cached icons as PNG files (AppIconSaver, through
 * DebugInfoCommands' exportCachedIcons).
 */
public final class ExportIconsSuspend extends SuspendLambdaBase implements SuspendFunction3 {
    public final DebugInfoReporter resources;
    public final int kind;

    public ExportIconsSuspend(DebugInfoReporter resources, Continuation2 completion, int kind) {
        super(3, completion);
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object view, Object completion) {
        return DebugInfoCommandsKt.exportCachedIcons(resources, (android.view.View) view, (kotlin.coroutines.Continuation) completion);
    }
}
