package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/**
 * An amount of money in a currency, as the remote config's key-event revenue map holds it (DefinitionFactory2 4: a
 * map of maps whose inner values are Money). The two fields are a guess: no file reads them.
 */
@Serializable
data class Money(val amount: Double, val currency: String)
