package app.core;

/**
 * Where chosen onboarding variants are kept (StorageImpl keeps them in the preferences); under the
 * same name, the deletion of stored report files that CrashlyticsHolder uses.
 */
public abstract class Storage {
    /** The report folders that the deletion empties (CrashlyticsHolder reads them through the crash controller's storage). */
    public MarkedTask ref;

    /** Deletes each file of the list (CrashlyticsHolder empties its report folders this way). */
    public static void deleteAll(java.util.List<java.io.File> files) {
        for (java.io.File file : files) {
            file.delete();
        }
    }
}
