package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

/** A shortcut that a pin request carries, with the serial number of the user it belongs to. */
public final class PinnedShortcutInfo {
    public final Context context;
    public final ShortcutInfo shortcut;
    public final long userSerial;

    public PinnedShortcutInfo(Context context, ShortcutInfo shortcut, long userSerial) {
        this.context = context;
        this.shortcut = shortcut;
        this.userSerial = userSerial;
    }

    public long getUserSerial() {
        return userSerial;
    }

    /** The shortcut's icon at density (0 for the screen's), or null when it has none. */
    public Drawable getIcon(int density) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        return launcherApps.getShortcutIconDrawable(shortcut, density);
    }
}
