package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/**
 * A dialog button's action on a text, chosen by kind: 0 copies the text to the clipboard, 1 opens
 * it as a link. The dialog calls it with its builder, the clicked view and a continuation. The
 * notification summary sheet's Keep button (SettingsScreenBuilder 2) holds its settings screen
 * instead: keeping the state leaves nothing to do, and the sheet closes as any of its buttons does.
 */
public final class ButtonAction extends SuspendLambdaBase implements SuspendFunction3, SuspendFunction {
    public final Object argument;
    public final int kind;
    public View view;

    public ButtonAction(Object argument, Continuation2 completion, int kind) {
        super(3, completion);
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        Context context = view.getContext();
        String text = String.valueOf(argument);
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
            Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(text)), context, view);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The click: a fresh action for the clicked view, run at once. */
    @Override
    public Object create(Object dialog, Object clicked, Object completion) {
        if (argument instanceof SettingsScreen2) {
            return kotlin.Unit.INSTANCE;
        }
        ButtonAction action = new ButtonAction(argument, (Continuation2) completion, kind);
        action.view = (View) clicked;
        return action.invoke(kotlin.Unit.INSTANCE);
    }

    /** The click as a one-parameter suspend lambda (the view, then the continuation). */
    @Override
    public Object invoke(Object clicked, Object completion) {
        return create(null, clicked, completion);
    }
}
