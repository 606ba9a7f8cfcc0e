/*
 * Writes small byte arrays through StreamDecoder, then checks that the resulting file is in
 * SuggestionEngine's wallpaper folder with the same bytes. One test calls decode directly and
 * unwraps its Result. The other runs WallpaperFileWriter's invokeSuspend and reads the file named
 * by the WallpaperId it returns.
 */
package app.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A wallpaper stream imported into the user's wallpaper folder (StreamDecoder, and WallpaperFileWriter's new file). */
@RunWith(RobolectricTestRunner::class)
class StreamDecoderTest {
    @Test
    fun importsStreamIntoWallpaperFolder() = runBlocking {
        val engine = SuggestionEngine(ApplicationProvider.getApplicationContext<Application>())
        val bytes = byteArrayOf(1, 2, 3, 4)
        val file = StreamDecoder(engine).decode(ByteArrayInputStream(bytes)).getOrThrow()
        assertEquals(engine.wallpapersDir(), file.parentFile)
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun writerCopiesStreamIntoNewWallpaperFile() {
        val engine = SuggestionEngine(ApplicationProvider.getApplicationContext<Application>())
        val bytes = byteArrayOf(5, 6, 7)
        // invokeSuspend is called once with Unit as the resume value. The cast to ResultWrapper
        // holds only if it finishes without suspending.
        val result = WallpaperFileWriter(StreamDecoder(engine), ByteArrayInputStream(bytes), null).invokeSuspend(Unit)
        val id = (result as ResultWrapper).value as WallpaperId
        assertArrayEquals(bytes, java.io.File(engine.wallpapersDir(), id.value).readBytes())
    }
}
