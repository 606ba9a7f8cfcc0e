package app.core;

/** Where chosen onboarding variants are kept (StorageImpl keeps them in the preferences). */
public abstract class Storage {

    /** Deletes each of the files (the crash reports' stored sessions, events and reports). */
    public static void deleteAll(java.util.List<java.io.File> files) {
        for (java.io.File file : files) {
            file.delete();
        }
    }
}
