package app.core

/**
 * The stages of the intro video (IntroVideoCoroutine, kind 4), each under the code the intro moves
 * to: 1 the initial stage, 2 loading the video, 3 checking the player, 4 playing, 5 the end screen,
 * 6 waiting before the fallback, 7 finishing the intro.
 */
enum class IntroStates(@JvmField val code: Int) {
    INITIAL(1),
    LOADING(2),
    CHECKING(3),
    PLAYING(4),
    END_SCREEN(5),
    FALLBACK_DELAY(6),
    FINISHED(7);

    companion object {
        /** The ordinal of the stage with [code], or -1 for a code no stage has. */
        @JvmStatic
        fun ordinalOf(code: Int): Int = entries.firstOrNull { it.code == code }?.ordinal ?: -1
    }
}
