package app.core

import android.graphics.drawable.Drawable

/**
 * A section of the app drawer that an icon stands for (favourites, settings, widgets, private
 * space), with an optional title. Its id is the next one from IdGenerator unless one is given;
 * drawable is the larger icon of its header row, optionsIcon the icon of its options button.
 * The fast scroller draws its icon (iconResId), resolved and tinted for the wallpaper it last saw
 * (icon, isLight). Callers name the icon and the title either icon/text or iconRes/label.
 */
class AppDrawerItem(
    icon: Int = 0,
    text: CharSequence? = null,
    @JvmField val id: Long = IdGenerator.counter.getAndIncrement(),
    @JvmField val drawable: Int = 0,
    @JvmField val optionsIcon: Int = 0,
) : IconSource(KIND) {
    constructor(iconRes: Int, label: CharSequence? = null) : this(icon = iconRes, text = label)

    @JvmField val iconResId: Int = icon
    @JvmField val text: CharSequence? = text

    @JvmField var icon: Drawable? = null
    @JvmField var isLight: Boolean? = null

    override fun getTitle(): CharSequence? = text

    override fun getId(): Long = id

    private companion object {
        /** Icon sections sort before the letter sections (CharacterSortKey, kind 3). */
        const val KIND = 1
    }
}
