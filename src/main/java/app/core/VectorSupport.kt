package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose values that Java can't make itself (inline-class constructors), and the column arrangement the paywall uses. */
object VectorSupport {
    /** Children placed from the top. */
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top

    /** A solid brush of a packed colour long. */
    @JvmStatic fun solidBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
}
