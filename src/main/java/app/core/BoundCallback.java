package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A callback bound to two values, chosen by kind. Kind 20 is the "manage purchase" link of the
 * account dialog (DialogActionHandler 11), bound to the dialog and the purchase URL: it opens the URL.
 */
public final class BoundCallback implements Runnable, Function1<View, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(View view) {
        switch (kind) {
            case 20:
                CoroutineLauncher.openUrl(((DialogBuilder) first).context, (String) second);
                return Unit.INSTANCE;
            default:
                ErrorLog.report();
                return null;
        }
    }

    @Override
    public void run() {
        invoke(null);
    }
}
