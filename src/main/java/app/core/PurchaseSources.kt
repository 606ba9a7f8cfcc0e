package app.core

/**
 * Where the purchase screen is opened from (ProPurchaseController.openPurchaseScreen logs one event for
 * each): 0 none, 1 the bottom of the home screen, 2 settings, 3 a feature preview, 4 the details, 5 the
 * themes.
 */
object PurchaseSources {
    const val NONE = 0
    const val BOTTOM_HSI = 1
    const val SETTINGS = 2
    const val FEATURE_PREVIEW = 3
    const val DETAILS = 4
    const val THEMES = 5

    /** The ordinal of the source that the caller passed; the sources are numbered in their order. */
    fun ordinal(source: Int): Int = source
}
