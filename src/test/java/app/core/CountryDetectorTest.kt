/*
 * Robolectric tests of CountryDetector, with the SIM and network country codes set on the shadow
 * TelephonyManager. Each detection builds a new detector over the same preferences file, so a
 * later detector sees what an earlier one persisted. The Unconfined scope and runBlocking keep
 * persistUserCountry on the test thread.
 */
package app.core

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.util.CountryDetectionMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Country detection: billing (no store here), then SIM, then network; the result is kept in the preferences. */
@RunWith(RobolectricTestRunner::class)
class CountryDetectorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("country", Context.MODE_PRIVATE)
    private val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))

    private fun detector() = CountryDetector(prefs, context, CoroutineScope(Dispatchers.Unconfined), BillingRepositoryImpl())

    @Test
    fun simCountryIsDetectedAndKept() {
        // Both codes are set, and the expected DE from SIM shows that the SIM wins over the
        // network. The lowercase code comes back uppercase.
        telephony.setSimCountryIso("de")
        telephony.setNetworkCountryIso("fr")

        val detected = runBlocking { detector().persistUserCountry() }

        assertEquals(listOf("DE", CountryDetectionMethod.SIM), listOf(detected!!.country, detected.method))
        // A second detector reads the same result back, so the country lives in the preferences
        // rather than in the detector.
        assertEquals(detected, detector().readPersistedCountry())
    }

    @Test
    fun networkIsTheFallbackAndAStoredCountryOutlivesAFailedDetection() {
        // An empty SIM code counts as none, which leaves the network's "at" as the source.
        telephony.setSimCountryIso("")
        telephony.setNetworkCountryIso("at")
        val detected = runBlocking { detector().persistUserCountry() }
        assertEquals(listOf("AT", CountryDetectionMethod.NETWORK), listOf(detected!!.country, detected.method))

        // With both codes empty nothing is detected, yet persistUserCountry still returns the
        // country stored before.
        telephony.setNetworkCountryIso("")
        assertEquals(detected, runBlocking { detector().persistUserCountry() })
    }
}
