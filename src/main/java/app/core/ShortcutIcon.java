package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * A Sesame shortcut whose icon is to be shown or installed (LauncherTaskContinuation 7 loads it, SuspendTask 3
 * installs a shortcut with it): the shortcut, and what its icon is made with: the app repository (the stored
 * icons), the user it belongs to (a UserProfile), the icon factory that draws an icon from the shortcut's Uri,
 * the icon provider, the icon style (its shape) and the icon size.
 */
public final class ShortcutIcon {
    public final SesameShortcut shortcut;
    public final AppRepository iconRepository;
    public final Object user;
    public final IconFactory iconLoader;
    public final Object iconProvider;
    public final IconConfiguration iconStyle;
    public final Object iconSize;

    public ShortcutIcon(SesameShortcut shortcut, AppRepository iconRepository, Object user, IconFactory iconLoader,
            Object iconProvider, IconConfiguration iconStyle, Object iconSize) {
        this.shortcut = shortcut;
        this.iconRepository = iconRepository;
        this.user = user;
        this.iconLoader = iconLoader;
        this.iconProvider = iconProvider;
        this.iconStyle = iconStyle;
        this.iconSize = iconSize;
    }
}
