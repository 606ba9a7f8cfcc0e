package app.core

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class ConsentUpdateLambda(
    val consent: AnalyticsConsent2,
    val forceUpdate: Boolean,
    val requireWifi: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(value: CoroutineScope) {
        consent.consentUpdater.persistConsent(
            forceUpdate = forceUpdate,
            requireWifi = requireWifi,
            isNetworkConnected = consent.isNetworkAvailable()
        )
    }
}
