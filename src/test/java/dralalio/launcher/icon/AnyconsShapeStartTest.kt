/*
 * One Robolectric test with native graphics. It installs an app whose launcher icon is adaptive,
 * starts the home screen, accepts the V2 terms target, and opens ThemeEditorActivity on a
 * picked-image wallpaper made from a temporary PNG. With Pro bought, it walks the icon pack's
 * style sheet into the shape sheet. It then waits until the selected package and the ReshapeState
 * flow hold the expected values. Last, it measures how fully the app's icon bitmap on a new home
 * screen fills its box.
 */
package dralalio.launcher.icon

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.ImageView
import app.core.IconBitmap
import app.core.IconCallback
import app.core.PickedImageWallpaperSource
import app.core.ReshapeState
import app.core.ResourceHelper
import app.core.StateEnum
import app.core.Subscribable
import app.core.SubscribableImpl
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager

/** The Anycons shape sheet (AnyconsDialogContinuation 3) on the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AnyconsShapeStartTest {
    /**
     * JUnit's TemporaryFolder gives the test a fresh directory, deleted afterwards, for the
     * wallpaper file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    /**
     * A generated pack's style sheet continues to the Anycons shape sheet; the rounded square picked there and continued
     * is the icon shape, in which the home screen draws its icons while the generated pack is selected.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnyconsShapeSheetsPickShapesTheHomeScreensIconsUnderTheGeneratedPack() {
        // The app is installed before the first HomeActivity is set up.
        installAdaptiveApp()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        // A blank 36×64 PNG is enough for the editor to have an image to read.
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().get()
        // The style sheet's Continue is Pro's: the test's own purchase, through the billing stand-in.
        GlobalContext.get().get<app.core.BillingRepositoryImpl>().onPurchasesUpdated(app.core.PurchasedState)
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        idleUntil { SheetRows.row(editor.getString(R.string.anycons_style_material)) != null }
        SheetRows.click(editor.getString(R.string.anycons_style_material))
        // The line thickness row shows that the material style's options are up; clickPositive
        // then continues to the shape sheet, and the second clickPositive confirms the rounded
        // square.
        idleUntil { SheetRows.row(editor.getString(R.string.anycons_material_line_thickness)) != null }
        SheetRows.clickPositive()
        val rounded = editor.getString(R.string.icon_shape_rounded_square)
        idleUntil { SheetRows.row(rounded) != null }
        SheetRows.click(rounded)
        SheetRows.clickPositive()

        // Both casts reach implementation members and throw ClassCastException if Koin is bound to
        // other types.
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        val shape = (GlobalContext.get().get<ResourceHelper>() as ReshapeState).flow
        idleUntil { selection.selectedPackage() == "~nld.material.vivid.thin" && shape.value == IconCallback.ROUNDED_SQUARE }
        assertEquals(IconCallback.ROUNDED_SQUARE, shape.value)
        // The app's adaptive icon fills its box in the rounded square (about 0.97; the default circle about 0.79).
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var icon: ImageView? = null
        idleUntil {
            val list = home.tileGridController.recyclerView
            icon = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { r -> SheetRows.find(r) { it is android.widget.TextView && it.text == "Shapes" } != null }
                ?.findViewById(R.id.icon_image_view)
            icon?.drawable != null
        }
        val b = (icon!!.drawable as IconBitmap).bitmap
        // Indices of pixels with alpha over 128 run in row-major order (index = y × width + x).
        // The first and last index give the top and bottom rows, and the x extremes give the
        // sides. fill is the count over that bounding box's area: 9,700 drawn pixels in a 100×100
        // box give 0.97. With no drawn pixel, maxOf throws.
        val drawn = (0 until b.width * b.height).filter { Color.alpha(b.getPixel(it % b.width, it / b.width)) > 128 }
        val fill = drawn.size.toDouble() / ((drawn.maxOf { it % b.width } - drawn.minOf { it % b.width } + 1) *
            (drawn.last() / b.width - drawn.first() / b.width + 1))
        assertTrue("$fill", fill > 0.9)
    }

    /** An app "Shapes" whose launcher icon is an adaptive icon (a red background layer), drawn in the icon shape. */
    private fun installAdaptiveApp() {
        val context = RuntimeEnvironment.getApplication()
        val app = ApplicationInfo().apply { packageName = "org.example.shapes"; nonLocalizedLabel = "Shapes"; enabled = true }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        val activity = ActivityInfo().apply {
            packageName = app.packageName; name = "org.example.shapes.Main"; nonLocalizedLabel = "Shapes"; applicationInfo = app; icon = ICON
        }
        val own = context.resources
        @Suppress("DEPRECATION")
        ShadowPackageManager.resources[app.packageName] = object : Resources(own.assets, own.displayMetrics, own.configuration) {
            override fun getDrawableForDensity(id: Int, density: Int): Drawable? =
                if (id == ICON) AdaptiveIconDrawable(ColorDrawable(Color.RED), null) else super.getDrawableForDensity(id, density)
        }
        val user = Process.myUserHandle()
        val apps = shadowOf(context.getSystemService(LauncherApps::class.java))
        // Registering the activity and application with the LauncherApps shadow lets LauncherApps
        // queries for this user return the app.
        apps.addActivity(user, InstalledApps.launcherActivity(context, activity, user))
        apps.addApplicationInfo(user, app.packageName, app)
    }

    private companion object {
        /**
         * The same value is the activity's icon id and the id matched in getDrawableForDensity.
         */
        const val ICON = 0x7f7f0002
    }
}
