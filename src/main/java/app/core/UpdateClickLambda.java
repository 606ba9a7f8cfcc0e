package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * The "update" button of the dialog that says a theme needs a newer app version (ActionLambda's last kind): a
 * click handler of (dialog, clicked view, continuation) that opens the app's store page, as
 * DefaultLauncherPrompt.openDownloadLink does. Its captured screen and kind are kept as the caller passes them.
 */
public final class UpdateClickLambda implements SuspendFunction3 {
    public final Object screen;
    public final int kind;

    public UpdateClickLambda(Object screen, Continuation2 completion, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object clickedView, Object continuation) {
        View view = (View) clickedView;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.play_store_link)));
        AppUtils.startActivitySafely(intent, view.getContext(), view);
        return UnitResult.INSTANCE;
    }
}
