package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * What the privacy settings' analytics toggles act on (ActionListener 0 and 1, built by
 * PrivacyPageAction with its owner): the analytics consent, the consent store, and the scope their
 * work runs in.
 */
interface ProcessOwner : AnalyticsConsentOwner, ConsentHolder {
    val scope: CoroutineScope
}
