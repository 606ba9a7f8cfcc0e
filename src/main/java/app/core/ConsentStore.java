package app.core;

/** Stores the user's consent choices; handed out by the container (AnalyticsConsent2 implements it, SettingsSync is bound under it). */
public interface ConsentStore {
}
