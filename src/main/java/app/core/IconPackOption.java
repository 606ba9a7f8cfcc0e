package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The base of an icon pack's option in the icon pack picker (installed or remote packs). */
public abstract class IconPackOption {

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
}
