package app.core;

/**
 * A screen that its handler builds (ScreenTracker.openActionScreen): resolving it in an activity
 * shows the dialog that the handler fills. The button type is the one
 * that the tracker answers with until the screen gives another.
 */
public final class ActionScreen extends TrackedScreen {
    public final ButtonType button;
    public final ActionHandler handler;

    public ActionScreen(ButtonType button, ActionHandler handler) {
        this.button = button;
        this.handler = handler;
    }

    /**
     * Bound to the activity whose own screen it is (ScreenTracker.trackScreen), the dialog that the handler fills goes
     * up (DialogDispatcher); the binding holds nothing of it.
     */
    @Override
    public Object resolve(BaseActivity activity, kotlin.coroutines.Continuation<? super Object> continuation) {
        new DialogDispatcher().post(handler);
        return new LauncherScreen(this) {
        };
    }
}
