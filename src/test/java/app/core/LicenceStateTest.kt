/*
 * Wires one BillingRepositoryImpl into a LauncherSettingsHolder and a DeviceInfoProvider, then
 * sends purchase updates and checks what the holders report. Both holders are built before any
 * purchase, so their later answers show that they read the current billing state when asked.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence-state holders follow the purchase state the billing side reports: unpaid until Pro is bought. */
@RunWith(RobolectricTestRunner::class)
class LicenceStateTest {
    @Test
    fun proFeaturesOpenOnlyOnceTheStoreReportsProBought() {
        val billing = BillingRepositoryImpl()
        val settings = LauncherSettingsHolder(billing)
        val device = DeviceInfoProvider(ApplicationProvider.getApplicationContext<Context>(), billing)
        assertFalse(settings.getFeatureState().enabled)
        assertFalse(settings.getDeviceInfo().available)
        assertFalse(device.getInfo().enabled)

        // An update with an arbitrary object does not count as Pro.
        billing.onPurchasesUpdated(Any())
        assertFalse(settings.getFeatureState().enabled)

        billing.onPurchasesUpdated(PurchasedState)
        // Only the PurchasedState update opens the features.
        assertTrue(settings.getFeatureState().enabled)
        assertTrue(settings.getDeviceInfo().available)
        assertTrue(device.getInfo().enabled)
        assertTrue(device.getFlags().visible)
    }
}
