package app.core

import android.graphics.Typeface
import java.io.File

/** A font that FontManager.resolveFont made ready: the typeface and where it came from. */
sealed class FontLoadResult {
    /** A user's font file and the typeface read from it. */
    class LoadedTypeface(val file: File, val typeface: Typeface) : FontLoadResult()

    /** A typeface that comes with the system or the app; source tells them apart (0 system, 2 default, 3 Neo). */
    class Bundled(val typeface: Typeface, val source: Int) : FontLoadResult()

    /** A downloaded remote font, as the font downloader gives it. */
    class Remote(val loaded: Any) : FontLoadResult()
}
