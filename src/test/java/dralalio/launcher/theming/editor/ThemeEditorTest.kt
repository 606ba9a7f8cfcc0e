package dralalio.launcher.theming.editor

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import dralalio.launcher.text.FontLoader
import org.junit.Assert.assertSame
import dralalio.launcher.ui.SheetRows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertFalse
import app.core.PickedImageWallpaperSource
import app.core.ServerHosts
import dralalio.launcher.devserver.BackendStandIn
import app.core.StateEnum
import app.core.TermsMigrationController
import app.core.ThemeManager
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import coil3.bitmapFactoryExifOrientationStrategy
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The theme editor on the started program, opened on an image file as the wallpaper collection's pick opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ThemeEditorTest {
    @get:Rule
    val folder = TemporaryFolder()

    lateinit var home: HomeActivity
    lateinit var editorController: org.robolectric.android.controller.ActivityController<ThemeEditorActivity>

    @After
    fun tearDown() = AppStart.reset()

    /** Starts the program with the terms accepted and opens the editor on an image file of one colour. */
    private fun openEditor(colour: Int): ThemeEditorActivity =
        openEditor(PickedImageWallpaperSource(Uri.fromFile(imageFile(folder.newFile("wallpaper.png"), colour))))

    /** An image of one colour in [file]. */
    private fun imageFile(file: java.io.File, colour: Int): java.io.File {
        val bitmap = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun openEditor(source: android.os.Parcelable): ThemeEditorActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val intent = Intent().putExtra("arg_wallpaper_source", source)
        editorController = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup()
        return editorController.get()
    }

    @Test
    fun applyingTheEditedThemeStoresItAndSetsThePickedImageAsWallpaper() {
        val editor = openLoadedEditor()
        val themes = GlobalContext.get().get<ThemeManager>()

        editor.findViewById<View>(R.id.button_apply).performClick()
        idleUntil { editor.isFinishing && shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertNotNull(themes.activeTheme.value!!.getOrThrow().wallpaper)
        val wallpaper = shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertEquals(Color.rgb(30, 90, 160), wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2))
    }

    /** Leaving the editor without applying drops its draft: the theme active before it is active again. */
    @Test
    fun leavingTheEditorWithoutApplyingRestoresThePreviousTheme() {
        val editor = openLoadedEditor()
        val themes = GlobalContext.get().get<ThemeManager>()

        editor.findViewById<View>(R.id.button_back).performClick()
        idleUntil { editor.isFinishing }
        editorController.pause().stop().destroy()
        idleUntil { themes.activeTheme.value?.getOrNull()?.id == ThemeManager.DEFAULT_THEME_ID }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals(ThemeManager.DEFAULT_THEME_ID, themes.activeTheme.value!!.getOrThrow().id)
    }

    /**
     * The wallpaper collection, opened from the no-themes page, lists the wallpapers host's collection; a category's
     * tile shows its wallpapers, and the wallpaper tapped there opens the editor, whose apply makes it the wallpaper;
     * back on the no-themes page, it closes (the user has a theme now).
     */
    @Test
    @OptIn(coil3.annotation.DelicateCoilApi::class)
    fun aWallpaperPickedInTheCollectionBecomesTheWallpaper() {
        val served = java.io.File(folder.root, "served/wallpapers.example")
        imageFile(java.io.File(served, "full/night-plane.png"), Color.rgb(200, 40, 60))
        java.io.File(served, "manifest.json").writeText("""{"wallpapers":[{"id":"night-plane","category":"Night",
            "author":"Artist 1","url":"https://wallpapers.example/full/night-plane.png","thumbPath":"thumb/night-plane.png",
            "fullPath":"full/night-plane.png"}]}""")
        BackendStandIn.start(java.io.File(folder.root, "served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            // Robolectric cannot run ImageDecoder: the image loader decodes with BitmapFactory, as coil does below API 29
            // (coil takes the ImageDecoder path only for the EXIF strategies that respect the orientation).
            coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(RuntimeEnvironment.getApplication())
                .bitmapFactoryExifOrientationStrategy(coil3.decode.ExifOrientationStrategy.IGNORE).build())
            try {
                Robolectric.buildActivity(HomeActivity::class.java).setup()
                GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
                val pageController = Robolectric.buildActivity(dralalio.launcher.themes.NoThemesActivity::class.java).setup()
                val page = pageController.get()
                page.findViewById<View>(R.id.button_create_own_theme).performClick()
                val collection = Robolectric.buildActivity(WallpaperCollectionActivity::class.java,
                    shadowOf(page).nextStartedActivity).setup().get()

                fun tap(item: (Any) -> Boolean) {
                    val list = collection.recyclerView
                    idleUntil { list.findViewHolderForAdapterPosition(collection.collectionAdapter.items.indexOfFirst(item)) != null }
                    list.findViewHolderForAdapterPosition(collection.collectionAdapter.items.indexOfFirst(item))!!.itemView.performClick()
                }
                tap { it is app.core.SectionTile && it.wallpaper.category == "Night" }
                tap { it is app.core.WallpaperTileItem && it.wallpaper.id == "night-plane" }
                val next = shadowOf(collection).nextStartedActivity
                editorController = Robolectric.buildActivity(ThemeEditorActivity::class.java, next).setup()
                val editor = editorController.get()
                val model = (editor.supportFragmentManager.fragments.single() as app.core.ThemeEditorFragment).getViewModel()
                idleUntil { model.wallpaper.value != null && model.theme.value != null }
                assertTrue(model.wallpaper.value.toString(), model.wallpaper.value!!.isSuccess)

                editor.findViewById<View>(R.id.button_apply).performClick()
                // The wallpaper is set off the main thread.
                idleUntil { editor.isFinishing && shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }

                val wallpaper = shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
                assertEquals(Color.rgb(200, 40, 60), wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2))
                // Back on the no-themes page, which closes now that the user has a theme of their own.
                pageController.pause().resume()
                idleUntil { page.isFinishing }
                assertTrue(page.isFinishing)
            } finally {
                System.clearProperty(ServerHosts.PROPERTY)
                coil3.SingletonImageLoader.reset()
            }
        }
    }

    /** A picked image that can no longer be read is not applied: the editor says so, stays open and sets no wallpaper. */
    @Test
    fun aPickedImageThatIsGoneIsNotApplied() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val gone = java.io.File(folder.root, "gone.png")
        val intent = Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(gone)))
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().get()
        val model = (editor.supportFragmentManager.fragments.single() as app.core.ThemeEditorFragment).getViewModel()
        idleUntil { model.wallpaper.value != null }

        // The wallpaper is unavailable, so apply first asks (the "can't be saved" sheet); applying without saving fails.
        editor.findViewById<View>(R.id.button_apply).performClick()
        SheetRows.awaitSheet()
        SheetRows.clickPositive()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Failed to apply wallpaper", ShadowToast.getTextOfLatestToast())
        assertEquals(app.core.WallpaperStatus.WALLPAPER_UNAVAILABLE, model.state.status.value)
        assertFalse(editor.isFinishing)
        assertFalse(editor.wallpaperApplied)
    }

    /** The global look sheet (the editor's global settings button): its switch hides the favourites' labels. */
    @Test
    fun theGlobalLookSheetHidesTheFavouritesLabels() {
        val editor = openLoadedEditor()
        val preferences = GlobalContext.get().get<SharedPreferences>()

        editor.findViewById<View>(R.id.button_global_settings).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.pref_hide_favorites_labels_v2))
        idleUntil { preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false) }

        assertTrue(preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false))
    }

    /** A colour picked in the theme colour sheet becomes the theme colour when the theme is applied. */
    @Test
    fun aPickedThemeColourIsStoredWithTheAppliedTheme() {
        val editor = openLoadedEditor()

        editor.findViewById<View>(R.id.button_theme_color).performClick()
        SheetRows.awaitSheet()
        val blue = SheetRows.view { it.contentDescription == "Blue" }!!
        val chosen = ((blue.background as GradientDrawable).color!!).defaultColor
        blue.performClick()
        idleUntil { editor.supportFragmentManager.fragments.any { (it as? app.core.ThemeEditorFragment)?.getViewModel()?.selectedColor?.value != null } }
        editor.findViewById<View>(R.id.button_apply).performClick()
        idleUntil { editor.isFinishing }

        assertEquals(chosen, GlobalContext.get().get<dralalio.launcher.theming.ThemeHost>().colorOverride())
    }

    /** A theme colour that none of the sheet's colours matches stays offered, as the previous colour. */
    @Test
    fun aColourThatIsNotOfferedStaysOfferedAsThePreviousColour() {
        val editor = openLoadedEditor()
        val model = (editor.supportFragmentManager.fragments.single() as app.core.ThemeEditorFragment).getViewModel()
        model.selectedColor.value = app.core.ColorSelection(0xFF123456.toInt())
        idleUntil { model.paletteState.flow.value?.selectedColor == 0xFF123456.toInt() }

        editor.findViewById<View>(R.id.button_theme_color).performClick()
        SheetRows.awaitSheet()

        val previous = SheetRows.view { it.contentDescription == "Previous wallpaper color" }
        assertEquals(0xFF123456.toInt(), ((previous!!.background as GradientDrawable).color!!).defaultColor)
    }

    /** Choosing the system font in the font sheet (the editor's font button) makes it the label font. */
    @Test
    fun choosingTheSystemFontMakesItTheLabelFont() {
        val editor = openLoadedEditor()
        val fonts = GlobalContext.get().get<app.core.FontSettings>() as FontLoader
        assertEquals(FontLoader.FONT_TYPE_DEFAULT, fonts.currentFontType())

        editor.findViewById<View>(R.id.button_fonts).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.font_name_system))
        idleUntil { fonts.labelTypeface === Typeface.DEFAULT }

        assertEquals(0, fonts.currentFontType())
        assertSame(Typeface.DEFAULT, fonts.labelTypeface)
    }

    @Test
    fun choosingTheProFontWithoutProOffersItInsteadOfSettingIt() {
        val editor = openLoadedEditor()
        val fonts = GlobalContext.get().get<app.core.FontSettings>() as FontLoader
        editor.findViewById<View>(R.id.button_fonts).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.font_family_niagara_pro))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // Without Pro the font is offered (its dialog, no apply button), not set.
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(editor.getString(R.string.font_family_niagara_pro), shadowOf(offer).title.toString())
        assertNull(SheetRows.find(offer.window!!.decorView) {
            it is android.widget.TextView && it.isShown && it.text.toString() == editor.getString(R.string.font_apply)
        })
        assertEquals(FontLoader.FONT_TYPE_DEFAULT, fonts.currentFontType())
    }

    /** The editor with its wallpaper loaded and its draft theme made. */
    private fun openLoadedEditor(): ThemeEditorActivity {
        val editor = openEditor(Color.rgb(30, 90, 160))
        val themes = GlobalContext.get().get<ThemeManager>()
        idleUntil { themes.activeTheme.value?.getOrNull()?.id.let { it != null && it != ThemeManager.DEFAULT_THEME_ID } }
        return editor
    }

    companion object {
        /** Runs the main looper, its clock 100 ms on each round, until [done] (the editor loads and saves off the main thread). */
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 400) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(25)
            }
        }
    }
}
