package app.core

/** An artist's signature (ArtistInformation.signature): the image the theme card shows. */
class ArtistSignature(@JvmField val image: Any)

/** A signature image fetched from a web address, cached under its key. */
class RemoteSignatureImage(@JvmField val url: String, @JvmField val cacheKey: String)
