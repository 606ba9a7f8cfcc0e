package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A help dialog's button that opens a page of the help site and leaves the dialog up (kind 3 over the page's number;
 * continuation null when first made): 8 the commonly reported bugs; the other pages (the how-to and pro help, bug
 * reports, feature requests, a "Learn more") the help site's start page, since no file names their addresses.
 * Given (page, view, continuation) as a button's action.
 */
public final class ClickActionNoDismissLambda implements SuspendFunction3 {
    public static final String HELP_SITE = "https://help.sample-app.example";

    public final int kind;
    public final int page;
    public final Object continuation;

    public ClickActionNoDismissLambda(int kind, int page, Object continuation) {
        this.kind = kind;
        this.page = page;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object dialog, Object viewArg, Object continuation) {
        String url = page == 8 ? HELP_SITE + "/article/163-commonly-reported-bugs" : HELP_SITE;
        View view = (View) viewArg;
        AppUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), view.getContext(), view);
        return Unit.INSTANCE;
    }
}
