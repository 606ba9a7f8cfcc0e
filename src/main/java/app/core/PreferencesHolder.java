package app.core;

/**
 * A setting whose choice is stored by index (ActionTask: kind 0 writes the chosen index, kind 1 first asks
 * through the screen host it is opened from): the stored preference and that host.
 */
public final class PreferencesHolder {
    /** The properties the holder delegates (its stored preference first). */
    public static final ConsentProperty[] CONSENT = new ConsentProperty[1];

    public final ActionDispatcher7 key;
    public final LegacyMigrationPref legacy;

    public PreferencesHolder(ActionDispatcher7 key, LegacyMigrationPref legacy) {
        this.key = key;
        this.legacy = legacy;
    }
}
