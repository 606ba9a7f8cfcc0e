package app.core

/**
 * A scrollbar that, while pressed, replays its hint animation at a fixed interval when the user is neither touching
 * nor scrolling it (SuspendBlockCoroutine's scrollbar sync); [offset] is where it is drawn, [applyOffset] moves it
 * there. ScrollbarController is the section scroller of the theme preview, another role.
 */
class ScrollHintBar(@JvmField val animation: ScrollAnimation, @JvmField val step: Float, private val apply: (Float) -> kotlin.Unit) {
    @JvmField var offset = 0f
    @JvmField var isTouching = false
    @JvmField var isScrolling = false

    fun applyOffset() {
        apply(offset)
    }

    companion object {
        /** The wait before the first hint and between hints (guesses: no file shows the values). */
        const val INITIAL_DELAY = 1_000L
        const val REPEAT_INTERVAL = 3_000L
    }
}
