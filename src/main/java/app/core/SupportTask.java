package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;

/**
 * A failed purchase dialog's contact button (DialogAction 25: the purchase flow, the failure, the unused completion,
 * kind 12): opens the share sheet with a message that names the failure, to send to support.
 */
public final class SupportTask implements SuspendFunction3 {
    public final Object flow;
    public final Throwable failure;
    public final int kind;

    public SupportTask(Object flow, Throwable failure, Object completion, int kind) {
        this.flow = flow;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        Context context = ((View) view).getContext();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(failure));
        Intent chooser = Intent.createChooser(send, context.getText(R.string.purchase_failed_button_contact));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return kotlin.Unit.INSTANCE;
    }
}
