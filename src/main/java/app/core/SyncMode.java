package app.core;

/** How an icon pack is applied: only refreshed, or restored with the icon assistant's corrections. */
public enum SyncMode {
    ONLY_REFRESH,
    IA_AUTOCORRECT_AND_RESTORE,
    IA_AUTO_RESTORE
}
