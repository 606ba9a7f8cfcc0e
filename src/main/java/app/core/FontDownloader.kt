package app.core

import android.graphics.Typeface
import dralalio.launcher.text.RemoteFont

/** Downloads a remote font (FontCacheLoader); a failure comes back as a failed Result. */
interface FontDownloader {
    suspend fun load(font: RemoteFont): Result<LoadedFont>
}

/** A downloaded font, ready to draw with. */
typealias LoadedFont = Typeface

/** The scope that FontCacheLoader's downloads run in (FontManager hands it the app's scope). */
typealias FontProvider = CoroutineScope2
