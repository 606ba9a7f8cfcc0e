package app.core;

/** The consent sync's input: the analytics id and the user's three consent choices. */
public final class ParsedAnalyticsConfig {
    public final String analyticsId;
    public final boolean analyticsAllowed;
    public final boolean consentGiven;
    public final boolean marketingConsent;

    public ParsedAnalyticsConfig(String analyticsId, boolean analyticsAllowed, boolean consentGiven, boolean marketingConsent) {
        this.analyticsId = analyticsId;
        this.analyticsAllowed = analyticsAllowed;
        this.consentGiven = consentGiven;
        this.marketingConsent = marketingConsent;
    }
}
