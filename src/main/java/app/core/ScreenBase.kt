package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The base of the launcher's list screens. Kotlin screens are made from their screen host and type, with two list
 * settings and the home destination that they report to (no screen reads those yet); such a screen reads its context
 * and preferences from its host. BaseDestination (Java) is made from the two list settings alone and keeps the host's
 * parts itself. Kotlin, so that the screens can name the arguments and leave out the later ones.
 */
abstract class ScreenBase {
    @JvmField
    val host: ScreenHost?

    @JvmField
    val screenType: ScreenType?

    constructor(
        host: ScreenHost,
        screenType: ScreenType,
        listSettings: IntArray = IntArray(0),
        listFlag: Boolean = false,
        home: ColorListener? = null,
    ) {
        this.host = host
        this.screenType = screenType
    }

    constructor(listSettings: IntArray, listFlag: Boolean) {
        host = null
        screenType = null
    }

    /** The context of the screen's host. */
    val context: Context
        get() = host!!.context

    /** The preferences of the screen's host. */
    val preferences: SharedPreferences
        get() = host!!.preferences

    /** Scrolls the screen's list back to its start; a screen with a list overrides it. */
    open fun resetScroll() {
    }
}
