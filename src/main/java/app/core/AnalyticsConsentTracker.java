package app.core;

/** A service handed out by the container under this type; LaunchSource is bound under it. */
public interface AnalyticsConsentTracker {
}
