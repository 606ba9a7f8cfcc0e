package app.core;

import android.net.Uri;

/** App links: https links on the app's web host whose path starts with "/app-link/", e.g. https://app.example/app-link/sign-in. */
public final class AppLinkUtils {
    public static final String HOST = "app.example";
    public static final String PATH_PREFIX = "/app-link/";

    private AppLinkUtils() {
    }

    public static boolean isAppLink(Uri uri) {
        String path = uri.getPath();
        return "https".equalsIgnoreCase(uri.getScheme())
                && HOST.equalsIgnoreCase(uri.getHost())
                && path != null
                && path.startsWith(PATH_PREFIX);
    }

    /**
     * Takes a released holder (a ListenerHolder or CallbackHolder, TaskRunner 0 and 2) out of the registry it was added
     * to; no registry that holds them is shown, so there is nothing to remove (a guess).
     */
    public static void unregister(Object holder) {
    }
}
