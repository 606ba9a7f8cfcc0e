package app.core;

import kotlin.Unit;

/**
 * The coroutine that a click or a loaded value starts in its owner's scope (CoroutineLauncher.launch
 * runs invoke with the scope and the continuation): kind selects the body, the captured values are
 * what the launching site hands it. Kind 8 runs a dialog content's step (LambdaDispatcher 15: the
 * step with the content's host and view); kind 7 shows a highlighted text content's text in its
 * text view (ClickActionHandler 1: the secret command's confirm dialog, OpcodeTask 7). No file
 * shows the other kinds' bodies (0, 1: an icon request of a pack entry; 6: a toggle's confirmed
 * click; 11: a tab switch; 17:
 * an update prompt's menu item; 18: a list entry's click; 19: a purchase error's report): they end
 * at once.
 */
public final class CoroutineLambda extends SuspendAction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CoroutineLambda(Object first, Object second, Object third, Continuation2 completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public CoroutineLambda(Object first, Object second, Continuation2 completion, int kind) {
        this(first, second, null, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (kind == 8) {
            return ((SuspendFunction3) second).invoke(third, first, completion);
        }
        if (kind == 7) {
            ((android.widget.TextView) ((android.view.View) first).findViewById(dralalio.launcher.R.id.content_text_view))
                    .setText((CharSequence) second);
        }
        return Unit.INSTANCE;
    }
}
