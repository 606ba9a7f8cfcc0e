package app.core;

/** The user's choice about uploading crash reports automatically (the error dialog's note, AppOptionsTask 1). */
public interface AnalyticsPreferences {
    boolean isAutoUploadEnabled();

    /** Whether the user has chosen either way. */
    boolean hasAutoUploadChoice();
}
