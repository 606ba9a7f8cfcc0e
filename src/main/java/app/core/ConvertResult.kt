package app.core

/** A font setting: the chosen font and whether hybrid mode is on. */
data class ConvertResult(@JvmField val spec: FontSpec, @JvmField val useHybrid: Boolean) {
    /** Whether hybrid mode is on (useHybrid, as the theme export names it). */
    val flag: Boolean get() = useHybrid
}
