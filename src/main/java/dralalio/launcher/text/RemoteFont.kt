package dralalio.launcher.text

/**
 * A font that is downloaded when chosen: its family ("manrope") and its weight in hundreds (4 is
 * 400). variant (also style) names the weight the way font catalogues do: "regular" for 400, else
 * the number, such as "600". The font's id, which is also its text form, is "family:variant".
 */
class RemoteFont(@JvmField val family: String, @JvmField val weight: Int) {
    @JvmField
    val variant: String = if (weight == 4) "regular" else (weight * 100).toString()

    @JvmField
    val style: String = variant

    override fun equals(other: Any?): Boolean =
        other is RemoteFont && other.family == family && other.weight == weight

    override fun hashCode(): Int = 31 * family.hashCode() + weight

    override fun toString(): String = "$family:$variant"

    companion object {
        /** The font an id names; fails with IllegalArgumentException for a malformed id. */
        @JvmStatic
        @JvmName("fromId")
        fun fromId(id: String): Result<RemoteFont> = runCatching {
            val separator = id.lastIndexOf(':')
            require(separator > 0) { "Not a remote font id: $id" }
            val family = id.substring(0, separator)
            val variant = id.substring(separator + 1)
            val weight = if (variant == "regular") 4 else {
                val number = variant.toIntOrNull()
                require(number != null && number % 100 == 0 && number / 100 in 1..9) { "Unknown font variant: $variant" }
                number / 100
            }
            RemoteFont(family, weight)
        }

        @JvmStatic
        @JvmName("resolve")
        fun resolve(id: String): Result<RemoteFont> = fromId(id)
    }
}
