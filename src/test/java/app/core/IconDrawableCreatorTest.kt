package app.core

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Generated icons: the creator picks the style's drawer and palette from the app's colour. */
@RunWith(RobolectricTestRunner::class)
class IconDrawableCreatorTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val noCallback = object : ActionHandler {}

    /** The dark material shade draws the app's glyph, tinted, on a dark plate of the app's hue. */
    @Test
    fun darkMaterialIconHasDarkPlateOfTheAppHue() = runBlocking {
        val appColor = Color.rgb(200, 40, 40)
        val creator = IconDrawableCreator(MaterialSelection(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.BOLD), context, appColor)
        val icon = creator.drawIcon(R.drawable.ic_ip_act_home, noCallback, 0, KeyedValue(null, "home")) as AdaptiveIconLayer
        val hue = HsvColor.fromArgb(appColor).hue
        assertEquals(HsvColor(0.31, 0.04, hue).toColor(), (icon.background as ColorDrawable).color)
        assertNotNull(icon.foreground)
    }

    /** The dots style in app colours draws no glyph, only a dot in the app's colour. */
    @Test
    fun dotsInAppColoursDrawADot() = runBlocking {
        val appColor = Color.rgb(30, 90, 200)
        val creator = IconDrawableCreator(DotsSelection(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.APP_COLORS), context, appColor)
        val icon = creator.drawIcon(R.drawable.ic_ip_act_home, noCallback, 0, KeyedValue(null, "home"))
        assertTrue(icon is DotDrawable)
    }
}
