package app.core

/**
 * The title that a screen or section shows in its toolbar (a hidden-apps count, a vote count): its
 * text, its type, whether it is highlighted and an optional subtitle. (SectionHeader is a sheet's
 * header row, another role.)
 */
class ToolbarTitle @JvmOverloads constructor(
    @JvmField val title: CharSequence,
    @JvmField val type: Int = 0,
    @JvmField val highlighted: Boolean = false,
    @JvmField val subtitle: CharSequence? = null,
) {
    /** The form compiled callers use, with the mask of their defaults; the values passed are the ones kept. */
    constructor(title: CharSequence, type: Int, highlighted: Boolean, subtitle: CharSequence?, mask: Int) :
        this(title, type, highlighted, subtitle)
}
