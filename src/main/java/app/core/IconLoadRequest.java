package app.core;

import android.content.Context;

import dralalio.launcher.themes.ThemeSettings;

/** What an icon loader is made for (LauncherWorker 14): the theme, the context, the pack and setting, the shape rule and size. */
public final class IconLoadRequest {
    public final ThemeSettings themeSettings;
    public final Context context;
    public final IconPackRef packRef;
    public final Object iconSetting;
    public final boolean forceShape;
    public final int iconSize;

    public IconLoadRequest(ThemeSettings themeSettings, Context context, IconPackRef packRef, Object iconSetting, boolean forceShape, int iconSize) {
        this.themeSettings = themeSettings;
        this.context = context;
        this.packRef = packRef;
        this.iconSetting = iconSetting;
        this.forceShape = forceShape;
        this.iconSize = iconSize;
    }
}
