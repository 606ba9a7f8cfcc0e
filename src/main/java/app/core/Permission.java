package app.core;

/** The permission that AutoStartSuggester's permission check asks about: writing to the primary shared storage. */
public final class Permission {
    public static final String PRIMARY = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
