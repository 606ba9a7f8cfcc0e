package app.core

import kotlin.Unit

/** The stored font setting: applies a new one to the font service, reads the current one back. */
interface FontRepository {
    suspend fun applyFontSettings(settings: ConvertResult): Result<Unit>

    fun loadFontSettings(): Result<ConvertResult>
}
