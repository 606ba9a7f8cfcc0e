/*
 * A suspend function object that ignores its scope and persists consent using the stored flags
 * plus the network availability read at the moment it runs.
 */
package app.core

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class ConsentUpdateLambda(
    val consent: AnalyticsConsentManager,
    val forceUpdate: Boolean,
    val requireWifi: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(value: CoroutineScope) {
        consent.gdprConsentManager.persistConsent(
            forceUpdate,
            requireWifi,
            consent.isNetworkAvailable()
        )
    }
}
