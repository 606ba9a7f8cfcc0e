/*
 * Imports font streams through FontImporter and looks them up again with findFont by file name. A
 * font file from the app's resources lands in the fonts folder under filesDir. A 5,000,000-byte
 * stream lands under noBackupFilesDir instead, and no copy of it appears in the fonts folder.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Importing a custom font: it lands in the fonts folder that backups copy, a large one outside it, and both are found by name. */
@RunWith(RobolectricTestRunner::class)
class FontImporterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val importer = FontImporter(context, SearchIndex(context))

    @Test
    fun importedFontIsFoundByName() {
        // The path is relative to the working directory the tests run in.
        val imported = FontImporter.importFont(importer, File("src/main/res/font/josefin_sans.ttf").inputStream(), "Josefin.ttf")
        assertEquals(File(context.filesDir, "fonts/Josefin.ttf"), imported)
        assertEquals(imported, importer.findFont("Josefin.ttf"))
    }

    @Test
    fun largeFontIsKeptOutOfTheBackedUpFolder() {
        // Zero bytes are enough here: the stream's size alone sends it to the no-backup folder.
        val imported = FontImporter.importFont(importer, ByteArrayInputStream(ByteArray(5_000_000)), "Large.ttf")
        assertEquals(File(context.noBackupFilesDir, "no-backup/Large.ttf"), imported)
        // The large font is not written to the backed-up folder as well.
        assertFalse(File(context.filesDir, "fonts/Large.ttf").exists())
        assertEquals(imported, importer.findFont("Large.ttf"))
    }
}
