/*
 * Maps persisted countries to region codes through CountryRegionResolver, using one detector and
 * one preferences file for the whole test. Each country comes in through the SIM code and a
 * persistUserCountry call, then a new resolver reads it.
 */
package app.core

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The region of the stored country: 3 with none stored, 1 for a listed country (EU/EEA or the other list), 2 otherwise. */
@RunWith(RobolectricTestRunner::class)
class CountryRegionResolverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("region", Context.MODE_PRIVATE)
    private val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
    private val detector = CountryDetector(prefs, context, CoroutineScope(Dispatchers.Unconfined), BillingRepositoryImpl())

    /**
     * Each call overwrites the stored country, so every answer reflects only the latest SIM code.
     */
    private fun regionOfSim(iso: String): Int {
        telephony.setSimCountryIso(iso)
        runBlocking { detector.persistUserCountry() }
        return CountryRegionResolver(detector).regionCode()
    }

    @Test
    fun storedCountryIsSortedIntoItsRegion() {
        // This check must come first, while nothing has been stored yet.
        assertEquals(3, CountryRegionResolver(detector).regionCode())
        // "no" and "jp" are both expected in region 1, and "us" in region 2.
        assertEquals(1, regionOfSim("no"))
        assertEquals(1, regionOfSim("jp"))
        assertEquals(2, regionOfSim("us"))
    }
}
