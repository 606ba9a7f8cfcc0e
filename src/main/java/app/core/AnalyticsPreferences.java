package app.core;

/**
 * The user's analytics choices, as two callers read them: the analytics switches (the privacy settings,
 * PrivacyPageAction; the consent store, ConsentStore, is one) and the choice about uploading crash reports
 * automatically (the error dialog, AppOptionsTask 1). Each implementer answers the choices it keeps; the others read
 * as not made (off).
 */
public interface AnalyticsPreferences {
    default boolean isAnalyticsEnabled() {
        return false;
    }

    default boolean isMarketingAnalyticsEnabled() {
        return false;
    }

    default boolean isAutoUploadEnabled() {
        return false;
    }

    /** Whether the user has chosen either way. */
    default boolean hasAutoUploadChoice() {
        return false;
    }
}
