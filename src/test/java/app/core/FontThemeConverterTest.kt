/*
 * Round-trips fonts through FontThemeConverter: a built-in font and a remote font are exported to
 * a shared-theme id and imported back. The converter is given an empty coroutine context and a
 * ThemeScope whose two members throw. Any path needing a system-font export or a font file
 * therefore fails, which shows these two kinds need neither. An id that names no font comes back
 * as a failed result rather than a thrown exception.
 */
package app.core

import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A shared theme names the app's own fonts by id; importing the id gives the same font back. */
class FontThemeConverterTest {
    /**
     * The scope's members throw on any call, so the export and import below must not reach them.
     */
    private val converter = FontThemeConverter(
        object : ScopeContext, CoroutineContext by EmptyCoroutineContext {},
        object : ThemeScope {
            override suspend fun exportSystemFont(pair: FontExportPair) = error("no system fonts here")
            override suspend fun importFile(font: SharedTheme.Font.File) = error("no font files here")
        },
    )

    @Test
    fun builtInAndRemoteFontsTravelByIdAndComeBack() = runBlocking {
        val neo = converter.exportFont(ConvertResult(NeoFontSpec.INSTANCE, true)).getOrThrow()
        assertEquals(SharedTheme.Font.Niagara("neo"), neo)
        // Export was given true but import hands back false; only the spec is carried by the id.
        assertEquals(ConvertResult(NeoFontSpec.INSTANCE, false), converter.importFont(neo).getOrThrow())

        val remote = converter.exportFont(ConvertResult(RemoteFontSpec(RemoteFont("Roboto", 7)), false)).getOrThrow()
        // The id is the family name, a colon and the weight 7 written as 700.
        assertEquals(SharedTheme.Font.Niagara("Roboto:700"), remote)
        val imported = converter.importFont(remote).getOrThrow().spec as RemoteFontSpec
        assertEquals("Roboto:700", imported.font.toString())
    }

    @Test
    fun anUnknownFontIdFailsTheImport() = runBlocking {
        // The failure is returned inside the result, not thrown.
        val failure = converter.importFont(SharedTheme.Font.Niagara("no-such-font")).exceptionOrNull()
        assertTrue(failure is ThemeSharingException.Error)
    }
}
