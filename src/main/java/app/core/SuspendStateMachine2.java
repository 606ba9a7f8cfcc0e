package app.core;

/**
 * A suspend block made with what it captures and a kind: SettingsDialogAction hands kind 3 (its shortcut and dialog)
 * to a dialog's toggle; LauncherActionCoroutine3 0 awaits one's value. No file shows either body, so the toggle
 * changes nothing and the value is there at once (guesses).
 */
public final class SuspendStateMachine2 implements SuspendFunction {
    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendStateMachine2(Object first, Object second, kotlin.coroutines.Continuation completion, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return Unit.INSTANCE;
    }

    public Object awaitValue(kotlin.coroutines.Continuation<Object> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
