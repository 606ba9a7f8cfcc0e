@file:Suppress("ClassName")

package dralalio.launcher.secretcmd

import kotlinx.serialization.Serializable

/**
 * The usage data that a secret command of SecretCommandHelper.runCommandInternal writes out, and one item's
 * usage in it (ComponentFactory 21 hands out the items' serializer); no file shows their fields.
 */
@Serializable
class `SecretCommandHelper$runCommandInternal$DebugUsageData`

@Serializable
class `SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`
