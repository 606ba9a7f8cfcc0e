package app.core

import androidx.compose.ui.text.SpanStyle

/** Compose text styles that Java callers take as they are (Kotlin builds them with default arguments). */
object SpanStyles {
    /** A style that changes nothing: every argument left to its default (DialogActionHandler 20's replacement). */
    @JvmField
    val EMPTY = SpanStyle()
}
