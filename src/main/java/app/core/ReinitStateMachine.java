package app.core;

/** Where a screen takes the renderer of its icons from: the icon configuration it draws them with. */
public final class ReinitStateMachine {
    private final IconBadging iconConfig;

    public ReinitStateMachine(IconBadging iconConfig) {
        this.iconConfig = iconConfig;
    }

    public IconBadging getIconConfig() {
        return iconConfig;
    }
}
