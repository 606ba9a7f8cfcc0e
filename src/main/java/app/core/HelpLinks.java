package app.core;

import android.content.Context;

/** Opens an article of the app's help site in the browser (CoroutineLauncher.openUrl). */
public final class HelpLinks {

    private HelpLinks() {
    }

    public static void openUrl(Context context, String url) {
        CoroutineLauncher.openUrl(context, url);
    }
}
