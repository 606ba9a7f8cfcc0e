package app.core;

/** Where a screen takes the renderer of its icons from: the icon configuration it draws them with (the LauncherSettings
 * that PurchaseScreenItems holds as its reviewSource). It is also the icon size that IconPackDownloadManager casts the
 * LauncherSettings key to (ActionDispatcher6 17): one object, whose size is the icon size provider's. */
public final class ReinitStateMachine extends LauncherSettings implements IconSizeProvider {
    private final IconBadging iconConfig;
    private final IconSizeProvider sizes;

    public ReinitStateMachine(IconBadging iconConfig, IconSizeProvider sizes) {
        this.iconConfig = iconConfig;
        this.sizes = sizes;
    }

    public IconBadging getIconConfig() {
        return iconConfig;
    }

    @Override
    public int getIconSize() {
        return sizes.getIconSize();
    }
}
