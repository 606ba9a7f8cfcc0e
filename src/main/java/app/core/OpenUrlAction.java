package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tile's click that opens a web page (kind 2: the terms dialog's read-more row): the page opens
 * in the browser from the clicked view's context.
 */
public final class OpenUrlAction implements SuspendFunction {
    public final String url;
    public final int kind;

    public OpenUrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object view) {
        View clicked = (View) view;
        AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), clicked.getContext(), clicked);
        return Unit.INSTANCE;
    }
}
