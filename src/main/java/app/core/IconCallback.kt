package app.core

/**
 * The icon shapes offered for icon packs; id is stored with the setting, tileValue picks the tile.
 * Kotlin code names it dralalio.launcher.icon.IconShape (its serializer takes that name).
 */
enum class IconCallback : IconShapeBase {
    CIRCLE, SQUIRCLE, ROUNDED_SQUARE;

    @JvmField
    val id: Int? = ordinal

    @JvmField
    val tileValue: Int? = ordinal

    companion object {
        @JvmField
        val ENTRIES: List<IconCallback> = entries

        @JvmField
        val DEFAULT: IconCallback = CIRCLE

        /** The shape that icons get when nothing else is chosen. */
        fun default(): IconCallback = DEFAULT

        fun defaultShape(): IconCallback = DEFAULT

        /** The shape that icons are drawn in: the one chosen in the icon shape sheet (the container's ReshapeState), else the default. */
        fun currentShape(): IconCallback =
            ((org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<ResourceHelper>() as? ReshapeState)?.flow?.value as? IconCallback) ?: DEFAULT

        /** currentShape under the name IconResolveCoroutine calls. */
        fun current(): IconCallback = currentShape()
    }
}
