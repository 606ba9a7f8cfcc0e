package app.core;

/**
 * The analytics SDK's connector, through which other SDKs (crash reporting) log events and register
 * listeners by origin; EventLogger is the one the app has. CrashReportForwarder looks it up.
 */
public interface AnalyticsConnector {
}
