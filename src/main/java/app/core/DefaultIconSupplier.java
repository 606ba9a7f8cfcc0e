package app.core;

import android.content.Context;

/**
 * The icon of the app-icons sheet's default option (IconSectionBuilder's getDefaultIcon, kind 6): a tile icon loader
 * of (context, enabled) that gives the system's default app icon, the icons that no pack draws.
 */
public final class DefaultIconSupplier implements SuspendFunction3 {
    public final IconPackDownloadManager manager;
    public final int kind;

    public DefaultIconSupplier(IconPackDownloadManager manager, Object completion, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        return ((Context) context).getPackageManager().getDefaultActivityIcon();
    }
}
