package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The base of an icon pack's entry in the icon pack screen. */
public abstract class IconPackEntry {

    /** The scope that the entry's coroutines run in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    /** The pack's id: its package name, or for a generated (Anycons) pack its "~nld." id. */
    public abstract String packageId();

    /** The pack's name as the picker shows it. */
    public abstract CharSequence label(Context context);

    /** The pack's icon in the picker, or null for none. */
    public Drawable icon() {
        return null;
    }

    /** Whether the icon assistant may replace icons the pack lacks: only generated (Anycons) packs draw an icon for any app. */
    public boolean supportsAutocorrect() {
        return packageId().startsWith("~nld.");
    }

    /**
     * Applies a fetched pack style for an app's icon (SuspendTask 9: the entry, the search screen, the app, the style
     * JSON and its key, and the fetch's listener), from a frame that passes its continuation. No file shows what is
     * applied, so nothing changes (a guess).
     */
    public static Object run(IconPackEntry entry, Object screen, Object app, String json, String key,
            PackFetchListener listener, kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
