package app.core

/** A single-colour icon: whether it follows the theme's colours and whether it draws a shadow. */
interface MonochromeDrawable {
    fun isThemed(): Boolean

    fun hasShadow(): Boolean
}
