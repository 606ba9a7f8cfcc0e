package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The positive button of the weather's "turn on location" dialog (ValueConverter 20): it opens the
 * system's location settings from the button. No file shows the body; that is what the button's
 * text (change settings) and the dialog say (a guess).
 */
public final class ButtonStyle extends SuspendLambdaBase implements SuspendFunction3 {
    public final int kind;
    public View view;

    public ButtonStyle(int kind, int arity, Continuation2 completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object execute(Object result) {
        AppUtils.throwIfFailed(result);
        View view = this.view;
        if (view != null) {
            Context context = view.getContext();
            AppUtils.startActivitySafely(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), context, view);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object launch(Object host, Object view, Object completion) {
        ButtonStyle action = new ButtonStyle(kind, 3, (Continuation2) completion);
        action.view = (View) view;
        return action.execute(Unit.INSTANCE);
    }
}
