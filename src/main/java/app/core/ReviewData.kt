package app.core

/**
 * One review on the purchase screen: the author's and the text's string resources, the author's
 * image and, when not 0, the logo drawn over it.
 */
class ReviewData(
    @JvmField val authorRes: Int,
    @JvmField val textRes: Int,
    @JvmField val resId: Int,
    @JvmField val secondaryResId: Int,
)
