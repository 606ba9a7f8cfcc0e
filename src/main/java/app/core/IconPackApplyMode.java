package app.core;

/**
 * How an icon pack is applied: only refreshed, restored with or without the icon assistant's
 * corrections, or with every custom icon reset. The icon assistant and the pack sync use the same
 * modes.
 */
public enum IconPackApplyMode {
    ONLY_REFRESH,
    IA_AUTOCORRECT_AND_RESTORE,
    IA_AUTO_RESTORE,
    RESET_ALL_CUSTOM_ICONS
}
