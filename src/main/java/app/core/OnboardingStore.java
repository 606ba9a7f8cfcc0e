package app.core;

import android.content.SharedPreferences;

/**
 * What the onboarding keeps in the preferences: the analytics choices made on the privacy prompt,
 * stored as JSON (OnboardingAnalyticsPreferences) and read back with json.
 */
public final class OnboardingStore implements DisclosureSource {
    public static final ConsentProperty[] delegatedProperties;
    public final JsonCodec json;
    /** The stored analytics choices; null until the prompt is answered. */
    public final LegacyMigrationPref analyticsPreferencesPref;

    public OnboardingStore(SharedPreferences prefs, JsonCodec json) {
        this.json = json;
        this.analyticsPreferencesPref = new LegacyMigrationPref(prefs, "dralalio.launcher.key.ONBOARDING_ANALYTICS_PREFERENCES", null, 3);
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(OnboardingStore.class, "analyticsPreferencesPref", "getAnalyticsPreferencesPref()Ljava/lang/String;", 0);
        delegatedProperties = new ConsentProperty[]{property};
    }
}
