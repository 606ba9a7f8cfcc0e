package dralalio.launcher.backup.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.SuspendFunction3;
import kotlin.Unit;

/**
 * The "restart launcher" button of the dialog that a failed widget restore shows (ActionDispatcher
 * 12): given (dialog, view, continuation) as a button's action, it starts the launcher afresh in a
 * new task, which closes the screens that are open now.
 */
public final class RestoreDialogAction implements SuspendFunction3 {
    public final int arity;
    public final Object completion;

    public RestoreDialogAction(int arity, Object completion) {
        this.arity = arity;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object dialog, Object viewArg, Object continuation) {
        Context context = ((View) viewArg).getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
