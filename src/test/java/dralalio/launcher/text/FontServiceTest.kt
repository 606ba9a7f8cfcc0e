/*
 * Tests a CustomFontRepository against the FontLoader taken from a freshly started Koin container.
 * Each test applies a ConvertResult, then checks three things: what loadFontSettings reads back,
 * the loader's font type, and the loader's typefaces. setUp builds the container and the
 * repository before each test, and stopContainer stops the global context after it. The
 * repository's resolver is given the rule's temporary folder as its only directory, so a user font
 * must be copied there before it is applied.
 */
package dralalio.launcher.text

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import app.core.ConvertResult
import app.core.CustomFontRepository
import app.core.DefaultFontSpec
import app.core.FgBgColors
import app.core.RemoteFontSpec
import app.core.SystemFontSpec
import app.core.SystemPackFilter
import app.core.TextPaintFactory
import dralalio.launcher.core.startup.KoinInitializer
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The font setting applied through CustomFontRepository to the font service that the started container holds. */
@RunWith(RobolectricTestRunner::class)
class FontServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var service: FontLoader
    private lateinit var repository: CustomFontRepository

    @Before
    fun setUp() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val koin = KoinInitializer().create(app).koin
        service = koin.get<app.core.FontSettings>() as FontLoader
        // Because the resolver's list holds just this folder, "mine.ttf" resolves once copied into
        // it, while "gone.ttf", never written there, does not.
        repository = CustomFontRepository(service, UserFontFileResolver(listOf(folder.root)))
    }

    @After
    fun stopContainer() {
        // Stops the container that setUp started, so no global context is left over when the next
        // test creates its own.
        GlobalContext.stopKoin()
    }

    /**
     * A font file of the user's, chosen in hybrid mode, becomes the label font, is read back as the
     * setting, and letter icons are drawn from its file.
     */
    @Test
    fun customFontFileBecomesTheLabelFont() = runBlocking {
        // The copy must come before the apply, since the name in SystemFontSpec is looked up as a
        // file in the folder.
        val file = File("src/main/res/font/josefin_sans.ttf").copyTo(File(folder.root, "mine.ttf"))

        assertTrue(repository.applyFontSettings(ConvertResult(SystemFontSpec("mine.ttf"), true)).isSuccess)

        assertEquals(ConvertResult(SystemFontSpec("mine.ttf"), true), repository.loadFontSettings().getOrThrow())
        assertEquals(1, service.currentFontType())
        assertNotSame(Typeface.DEFAULT, service.labelTypeface)
        // The letter icon takes its font from the service, so a fontPath equal to the copied file
        // shows the custom font reached drawing, not only the stored setting.
        val icon = TextPaintFactory.createLetterIcon(TextPaintFactory(), "Ab", FgBgColors(Color.WHITE, Color.BLACK), service, 0)
        assertEquals(file.absolutePath, icon.fontPath)
    }

    /** The built-in and remote fonts store their type and read back; a missing file fails and keeps the label font. */
    @Test
    fun eachFontKindRoundTripsAndAMissingFileFails() = runBlocking {
        // Each spec is applied with the flag false and must read back equal, covering the pack,
        // default and remote kinds in turn.
        for (spec in listOf(SystemPackFilter._instance, DefaultFontSpec.INSTANCE, RemoteFontSpec(RemoteFont("manrope", 6)))) {
            repository.applyFontSettings(ConvertResult(spec, false))
            assertEquals(spec, repository.loadFontSettings().getOrThrow().spec)
        }
        // Ending on SystemPackFilter leaves the label typeface at Typeface.DEFAULT with no source
        // path, and that is the state the failing apply below must keep.
        repository.applyFontSettings(ConvertResult(SystemPackFilter._instance, false))
        assertSame(Typeface.DEFAULT, service.labelTypeface)
        assertNull(service.typeface.source.path)

        // The failure comes back inside the Result rather than being thrown, and the stored spec
        // stays the one applied before.
        val missing = repository.applyFontSettings(ConvertResult(SystemFontSpec("gone.ttf"), true))
        assertTrue(missing.exceptionOrNull() is UserFontFileResolver.FontNotAvailable)
        assertSame(SystemPackFilter._instance, repository.loadFontSettings().getOrThrow().spec)

        // For a type number that loadFontSettings has no case for, it fails with
        // SwitchCaseException instead of returning a spec.
        service.setFontType(7)
        assertTrue(repository.loadFontSettings().exceptionOrNull() is SwitchCaseException)
    }
}
