package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The icon source of the dialog that shows the account's new email address (DatabaseTask 13):
 * invoked with the dialog's Context it gives the icon that the dialog reveals beside the address,
 * the account's user icon.
 */
public final class ShortcutPreviewView extends SuspendLambdaBase implements BiCallback {
    public final String address;
    public final int kind;

    public ShortcutPreviewView(String address, Continuation2 completion, int kind) {
        super(2, completion);
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object receiver) {
        ShortcutPreviewView block = new ShortcutPreviewView(address, completion, kind);
        block.context = (Context) receiver;
        return block;
    }

    private Context context;

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ShortcutPreviewView) create((Continuation2) completion, receiver)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return context.getDrawable(R.drawable.ic_ip_act_user_circled);
    }
}
