package app.core;

/** Where a screen takes the renderer of its icons from: the icon configuration it draws them with (the LauncherSettings
 * that PurchaseScreenItems holds as its reviewSource). */
public final class ReinitStateMachine extends LauncherSettings {
    private final IconBadging iconConfig;

    public ReinitStateMachine(IconBadging iconConfig) {
        this.iconConfig = iconConfig;
    }

    public IconBadging getIconConfig() {
        return iconConfig;
    }
}
