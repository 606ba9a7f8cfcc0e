package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The debug menu's URL input, once confirmed (SelectionHandler 3, launched in the dialog's scope; kind 7,
 * continuation null when first made): the URL is opened from the reporter's activity; one that nothing
 * opens is reported to the reporter's error reporter.
 */
public final class LaunchedTask implements SuspendFunction {
    public final Uri uri;
    public final String text;
    public final DebugInfoReporter reporter;
    public final Object screen;
    public final Object continuation;
    public final int kind;

    public LaunchedTask(Uri uri, String text, DebugInfoReporter reporter, Object screen, Object continuation, int kind) {
        this.uri = uri;
        this.text = text;
        this.reporter = reporter;
        this.screen = screen;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            reporter.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            reporter.getErrorReporter().report(e);
        }
        return Unit.INSTANCE;
    }
}
