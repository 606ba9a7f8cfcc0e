/*
 * Turns a WorkData bag into a ParsedAnalyticsConfig that holds the analytics id and three consent
 * flags. A missing, mistyped or null entry ends in Preconditions.fail instead of a config.
 */
package app.core;

public final class AnalyticsConfigParser {
    public static ParsedAnalyticsConfig parseAnalyticsConfig(WorkData data) {
        // All four keys must hold these exact types, or control falls through to the final
        // failure.
        if (data.hasValueOfType(String.class, "param_google_analytics_id")
                && data.hasValueOfType(Boolean.class, "param_is_gdpr_user")
                && data.hasValueOfType(Boolean.class, "param_consent_given")
                && data.hasValueOfType(Boolean.class, "param_marketing_consent_given")) {
            Object value = data.values.get("param_google_analytics_id");
            String id;
            if (value instanceof String) {
                id = (String) value;
            } else {
                id = null;
            }
            if (id != null) {
                boolean isGdprUser = data.getBoolean("param_is_gdpr_user", true);
                boolean consentGiven = data.getBoolean("param_consent_given", false);
                boolean marketingConsentGiven = data.getBoolean("param_marketing_consent_given", false);
                return new ParsedAnalyticsConfig(id, isGdprUser, consentGiven, marketingConsentGiven);
            }
            // The null return after each fail call is reached only if that call returns.
            Preconditions.fail("Required value was null.");
            return null;
        }
        Preconditions.fail("Failed requirement.");
        return null;
    }
}
