package app.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.theming.sharing.SharedTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shared theme's icon pack turned into the pack, size and shape it applies here. */
@RunWith(RobolectricTestRunner::class)
class IconPackResolverTest {
    private val resolver = IconPackResolver(IconPackRepository(ApplicationProvider.getApplicationContext<Application>()))

    @Test
    fun systemPackKeepsSizeAndShape() = runBlocking {
        val config = resolver.resolve(SharedTheme.IconPack.System(120, IconShape.SQUIRCLE)).getOrThrow()
        assertSame(SystemIconPack, config.pack)
        assertEquals(120, config.sizePercent)
        assertEquals(IconCallback.SQUIRCLE, config.shape)
    }

    /** An unparseable Anycons id and a size outside 70..150 both fail; the bounds themselves pass. */
    @Test
    fun invalidIdentifierAndSizeFail() = runBlocking {
        assertTrue(resolver.resolve(SharedTheme.IconPack.Niagara("not a package", 100, IconShape.CIRCLE)).isFailure)
        assertTrue(resolver.resolve(SharedTheme.IconPack.System(151, IconShape.CIRCLE)).isFailure)
        assertTrue(resolver.resolve(SharedTheme.IconPack.System(150, IconShape.CIRCLE)).isSuccess)
        assertTrue(resolver.resolve(SharedTheme.IconPack.System(70, IconShape.ROUNDED_SQUARE)).isSuccess)
    }
}
