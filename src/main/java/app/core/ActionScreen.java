package app.core;

/**
 * A screen that its handler builds (ScreenTracker.openActionScreen): resolving it in an activity
 * hands the activity to the handler, which makes what is shown there. The button type is the one
 * that the tracker answers with until the screen gives another.
 */
public final class ActionScreen extends TrackedScreen {
    public final ButtonType button;
    public final ActionHandler handler;

    public ActionScreen(ButtonType button, ActionHandler handler) {
        this.button = button;
        this.handler = handler;
    }

    @Override
    public Object resolve(BaseActivity activity, kotlin.coroutines.Continuation<? super Object> continuation) {
        return handler.invoke(activity);
    }
}
