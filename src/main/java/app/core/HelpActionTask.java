package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The invite dialog's "Invite" button's work (ClickActionLambda 9, kind 1, launched in the invite program's scope):
 * it sends the launcher to a friend through the system's share sheet, as the dialog's "Share the launcher" tile
 * says. No file shows a personal invite code, so the link shared is the app's own (SharerImpl's).
 */
public final class HelpActionTask implements Function2<Object, Object, Object> {
    public final InviteManager actions;
    public final OptionsDialog dialog;
    public final Object completion;
    public final int kind;

    public HelpActionTask(InviteManager actions, OptionsDialog dialog, Object completion, int kind) {
        this.actions = actions;
        this.dialog = dialog;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new SharerImpl(actions.appContext).shareApp((kotlin.coroutines.Continuation) continuation);
        return Unit.INSTANCE;
    }
}
