package app.core;

/** The analytics switches as the privacy settings read them (PrivacyPageAction); the consent store (ConsentStore) is one. */
public interface AnalyticsPreferences {
    boolean isAnalyticsEnabled();

    boolean isMarketingAnalyticsEnabled();
}
