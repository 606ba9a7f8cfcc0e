package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

/**
 * A link's action. Kind 7 (ActionLambda 13, the app link test dialog's input): called with the dialog, its input
 * layout and its text field, it opens the typed address with a VIEW intent, so that the app that claims the link
 * answers it, and closes the dialog. The page-button form (arity, variant, completion: PrivacyPageAction's "learn
 * more") has no body that any file shows, so it runs nothing (a guess).
 */
public final class LinkAction implements SuspendFunction3 {
    public final int kind;
    public final Object target;

    public LinkAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public LinkAction(int arity, int variant, Continuation2 completion) {
        this.kind = -1;
        this.target = Integer.valueOf(variant);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        if (kind == 7 && third instanceof EditText) {
            EditText editText = (EditText) third;
            Context context = editText.getContext();
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(editText.getText().toString().trim()));
            AppUtils.startActivitySafely(view, context, editText);
            return Boolean.TRUE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
