/*
 * Builds WorkManager Data with workDataOf and passes it to parseAnalyticsConfig: a full set of the
 * four keys must come back field by field, while a missing key or a key of the wrong type must
 * throw IllegalArgumentException.
 */
package app.core

import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The GDPR consent sync's input: what GdprConsentManager enqueues parses; anything else is invalid input. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConfigTest {
    @Test
    fun consentInputParsesAndIncompleteOrMistypedInputIsInvalid() {
        val config = AnalyticsConfig.parseAnalyticsConfig(workDataOf(
            "param_google_analytics_id" to "app-instance-1",
            "param_is_gdpr_user" to true,
            "param_consent_given" to false,
            "param_marketing_consent_given" to true,
        ))
        // The four values are compared as one list, so a mismatch in any field shows the whole set
        // at once.
        assertEquals(listOf("app-instance-1", true, false, true),
            listOf(config.analyticsId, config.analyticsAllowed, config.consentGiven, config.marketingConsent))

        // The worker fails permanently on IllegalArgumentException, so both must be one.
        assertThrows(IllegalArgumentException::class.java) {
            // Only two of the four keys are given; param_is_gdpr_user and
            // param_marketing_consent_given are absent.
            AnalyticsConfig.parseAnalyticsConfig(workDataOf("param_google_analytics_id" to "id", "param_consent_given" to true))
        }
        assertThrows(IllegalArgumentException::class.java) {
            // Every key is present, and only the id's type differs from the first call: an Int
            // where that call gave a String.
            AnalyticsConfig.parseAnalyticsConfig(workDataOf(
                "param_google_analytics_id" to 7,
                "param_is_gdpr_user" to true,
                "param_consent_given" to true,
                "param_marketing_consent_given" to true,
            ))
        }
    }
}
