package dralalio.launcher.play_store

import kotlinx.serialization.Serializable

/** The install referrer's details as stored; no file shows their fields (ComponentFactory 16 loads its serializer). */
@Serializable
class ReferrerDetails
