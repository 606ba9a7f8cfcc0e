package dralalio.launcher.icon

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Process
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.util.Xml
import android.widget.ImageView
import android.widget.TextView
import app.core.AppEntry
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import app.core.AppRepository
import app.core.ItemFilter
import app.core.LauncherModel
import app.core.BulkIconEditor
import app.core.CustomIconsAction
import org.robolectric.shadows.ShadowAlertDialog
import app.core.IconBitmap
import app.core.IconCallback
import app.core.ReshapeState
import app.core.ResourceHelper
import app.core.RoundedOutlineProvider
import app.core.ListRow
import app.core.SearchScreen
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import dralalio.launcher.dialog.DialogDismissView
import app.core.IconSizeManager
import app.core.PickedImageWallpaperSource
import app.core.StateEnum
import app.core.Subscribable
import app.core.SubscribableImpl
import app.core.TermsMigrationController
import com.google.android.material.slider.Slider
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.StringReader
import app.core.ServerHosts
import dralalio.launcher.devserver.BackendStandIn

/** The app-icons sheet (IconSectionBuilder) as the theme editor's icon pack button opens it on the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AppIconsSheetStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    /** The started program's home screen (openEditor starts it). */
    private lateinit var home: HomeActivity
    private lateinit var editorControl: org.robolectric.android.controller.ActivityController<ThemeEditorActivity>

    /** An icon pack installed as an app is listed in the sheet; picking it, then the default, switches to it and back. */
    @Test
    fun theSheetSwitchesToAnInstalledIconPackAndBack() {
        val editor = openEditor()
        installIconPack(editor)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl

        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        assertTrue(SheetRows.texts().toString(), listOf(editor.getString(R.string.app_icons), editor.getString(R.string.option_default),
            editor.getString(R.string.installed_icon_packs), "Round Pack").all { SheetRows.row(it) != null })
        SheetRows.click("Round Pack")
        // The sheet takes its pick as it closes (a tap on the scrim around it).
        closeSheet(editor)
        idleUntil { selection.selectedPackage() == PACK && applied() }
        assertEquals(PACK, selection.selectedPackage())

        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.option_default)) != null }
        SheetRows.click(editor.getString(R.string.option_default))
        closeSheet(editor)
        idleUntil { selection.selectedPackage() == null }
        assertNull(selection.selectedPackage())
    }

    /** The drawer's row of Maps shows the app's own icon; once the sheet applies a pack whose appfilter maps Maps, the pack's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDrawerDrawsTheAppsIconAndThePicksPackDrawable() {
        val blue = android.graphics.Color.parseColor("#FF1E88E5")
        assertTrue(centre(mapsIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get())) != blue)

        val editor = openEditor()
        installIconPack(editor)
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        closeSheet(editor)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        idleUntil { selection.selectedPackage() == PACK }

        assertEquals(blue, centre(mapsIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get())))
    }

    /** The sheet's icon assistant switch turns the assistant on: ICON_ASSISTANT_ENABLED is stored and the pack applied. */
    @Test
    fun theAssistantSwitchTurnsTheIconAssistantOn() {
        val editor = openEditor()
        val prefs = GlobalContext.get().get<android.content.SharedPreferences>()
        // App categorization is allowed, so the switch asks for no permission.
        prefs.edit().putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).apply()
        androidx.work.WorkManager.initialize(editor, androidx.work.Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build())
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.icon_assistant))
        // Past the onboarding's flag, the assistant applies the pack, whose progress takes the sheet's place.
        val applying = { SheetRows.row(editor.getString(R.string.icon_assistant)) == null }
        idleUntil { prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false) && applying() }

        assertTrue(prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false))
        assertTrue(applying())
        // The icon assistant's upload is queued (it sends the choices once they are six hours old).
        val upload = { androidx.work.WorkManager.getInstance(editor).getWorkInfosForUniqueWork(app.core.WorkName.ICON_UPLOAD_ONE_TIME.workTag).get().map { it.state } }
        idleUntil { upload().isNotEmpty() }
        assertEquals(listOf(androidx.work.WorkInfo.State.ENQUEUED), upload())
    }

    /** The icon that the home screen's list draws in Maps' (or another app's) row, once it is drawn. */
    private fun mapsIcon(home: HomeActivity): IconBitmap = appIcon(home, "Maps")

    private fun appIcon(home: HomeActivity, label: String): IconBitmap {
        var icon: ImageView? = null
        idleUntil {
            val list = home.tileGridController.recyclerView
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r ->
                SheetRows.find(r) { it is android.widget.TextView && it.text == label } != null }
            icon = row?.findViewById(R.id.icon_image_view)
            icon?.drawable != null
        }
        return icon!!.drawable as IconBitmap
    }

    private fun centre(icon: IconBitmap) = icon.bitmap.getPixel(icon.bitmap.width / 2, icon.bitmap.height / 2)

    /** A selected pack whose app is gone is dropped as the sheet opens: the selection is cleared and "Default" is checked. */
    @Test
    fun aSelectedPackThatWasUninstalledIsDroppedWhenTheSheetOpens() {
        val editor = openEditor()
        installIconPack(editor)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        closeSheet(editor)
        idleUntil { selection.selectedPackage() == PACK && applied() }
        shadowOf(editor.packageManager).removePackage(PACK)

        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.option_default)) != null }

        assertNull(selection.selectedPackage())
        assertNull(SheetRows.row("Round Pack"))
        assertTrue(SheetRows.find(SheetRows.row(editor.getString(R.string.option_default))!!) { it is android.widget.Checkable && it.isChecked } != null)
    }

    /** The sheet's size slider moves the home screen's icon size (IconSizeManager) from 100 % to 130 %. */
    @Test
    fun theSheetsSizeSliderResizesTheHomeScreensIcons() {
        val editor = openEditor()
        val sizes = GlobalContext.get().get<IconSizeManager>()
        val pixels = sizes.getSize()
        assertEquals(100, sizes.getIconSizePercentage())
        assertTrue(pixels > 0)

        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.view { it is Slider }
        (SheetRows.find(SheetRows.sheet()!!) { it is Slider } as Slider).value = 130f
        idleUntil { sizes.getIconSizePercentage() == 130 }

        assertEquals(130, sizes.getIconSizePercentage())
        assertEquals(pixels * 1.3, sizes.getSize().toDouble(), 1.0)
    }

    /**
     * With a pack that maps only Maps picked, the sheet's "edit icons individually" tile opens the bulk icon editor on
     * the search screen, which lists the apps that the pack has no icon for (Mail, Notes) and not Maps.
     */
    @Test
    fun theEditTileOpensTheBulkEditorOnTheAppsThePackLacks() {
        val editor = openEditor()
        installIconPack(editor)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        closeSheet(editor)
        idleUntil { selection.selectedPackage() == PACK && applied() }

        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.edit_icons_individually)) != null }
        SheetRows.click(editor.getString(R.string.edit_icons_individually))
        val search = GlobalContext.get().get<SearchScreen>()
        val apps = { (search.currentScreen.items ?: emptyList<Any>()).mapNotNull { ((it as? ListRow)?.item as? AppEntry)?.title } }
        idleUntil { search.currentScreen is BulkIconEditor && apps().isNotEmpty() }

        assertEquals(listOf("Mail", "Notes"), apps())
    }

    /** The bulk icon editor leaves out the apps the user hid, behind its "Select apps to hide" row, which lists them too. */
    @Test
    fun theBulkEditorListsHiddenAppsOnlyOnRequest() {
        val editor = openEditor()
        installIconPack(editor)
        val notes = GlobalContext.get().get<AppRepository>().loadApps().first { it.title == "Notes" }
        (GlobalContext.get().get<ItemFilter>() as LauncherModel).blacklist.add(notes)
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        closeSheet(editor)
        idleUntil { (GlobalContext.get().get<Subscribable>() as SubscribableImpl).selectedPackage() == PACK && applied() }
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.edit_icons_individually)) != null }
        SheetRows.click(editor.getString(R.string.edit_icons_individually))
        editorControl.pause().stop().destroy()
        val search = GlobalContext.get().get<SearchScreen>()
        val apps = { (search.currentScreen.items ?: emptyList<Any>()).mapNotNull { ((it as? ListRow)?.item as? AppEntry)?.title } }
        val list = home.tileGridController.recyclerView
        val select = editor.getString(R.string.hide_apps_select)
        val selectRow = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> SheetRows.find(r) { it is android.widget.TextView && it.text == select } != null } }
        idleUntil { selectRow() != null }
        assertEquals(listOf("Mail"), apps())

        selectRow()!!.performClick()
        idleUntil { apps().size == 2 }
        assertEquals(listOf("Mail", "Notes"), apps())
    }

    /** A tap on an app's row in the bulk icon editor opens that app's icon picker ("Change icon of Mail"). */
    @Test
    fun aRowOfTheBulkEditorOpensTheAppsIconPicker() {
        val editor = openEditor()
        installIconPack(editor)
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        closeSheet(editor)
        idleUntil { (GlobalContext.get().get<Subscribable>() as SubscribableImpl).selectedPackage() == PACK && applied() }
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.edit_icons_individually)) != null }
        SheetRows.click(editor.getString(R.string.edit_icons_individually))
        // Back on the home screen: the theme editor goes.
        editorControl.pause().stop().destroy()
        val list = home.tileGridController.recyclerView
        var row: View? = null
        idleUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> SheetRows.find(r) { it is android.widget.TextView && it.text == "Mail" } != null }
            row != null
        }
        row!!.performClick()
        val title = editor.getString(R.string.change_app_icon, "Mail")
        val shown = { SheetRows.find(home.window.decorView) { it is android.widget.TextView && it.text.toString() == title } != null }
        idleUntil(shown)
        assertTrue(shown())
    }

    /**
     * The sheet's "Icon shape" tile opens the shape sheet; the rounded square picked there is stored in the shape setting,
     * and a newly drawn home screen draws the adaptive icon of an app in it (it fills its box, which the default circle does not).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aShapePickedInTheShapeSheetReshapesTheHomeScreensIcons() {
        installAdaptiveApp()
        // How much of the box around its drawn pixels the icon fills: about 0.79 for a circle, 0.97 for a rounded square.
        val fill = { icon: IconBitmap ->
            val b = icon.bitmap
            val drawn = (0 until b.width * b.height).filter { Color.alpha(b.getPixel(it % b.width, it / b.width)) > 128 }
            drawn.size.toDouble() / ((drawn.maxOf { it % b.width } - drawn.minOf { it % b.width } + 1) * (drawn.last() / b.width - drawn.first() / b.width + 1))
        }
        val before = fill(appIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get(), "Shapes"))
        val editor = openEditor()
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.icon_shape))
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.icon_shape_rounded_square)) != null }
        SheetRows.click(editor.getString(R.string.icon_shape_rounded_square))
        closeSheet(editor)
        val shape = (GlobalContext.get().get<ResourceHelper>() as ReshapeState).flow
        idleUntil { shape.value == IconCallback.ROUNDED_SQUARE }

        assertEquals(IconCallback.ROUNDED_SQUARE, shape.value)
        val after = fill(appIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get(), "Shapes"))
        assertTrue("$before -> $after", before < 0.85 && after > 0.9)
    }

    /**
     * The sheet lists a generated (Anycons) pack per offered style under its Anycons header, each drawn by its style:
     * the Anycons glyph in that style's strokes, colours and plate, so the styles give different icons; a pick is
     * stored as the selected pack.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetOffersAGeneratedPackPerStyleEachDrawingItsOwnIcon() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        val styles = listOf(R.string.anycons_style_outline, R.string.anycons_style_material, R.string.anycons_style_outline_chroma,
            R.string.anycons_style_sticker, R.string.anycons_style_watercolor, R.string.anycons_style_bright, R.string.anycons_style_dots)
        val icons = styles.map { style ->
            var image: ImageView? = null
            idleUntil { image = SheetRows.row(editor.getString(style))?.let { r -> SheetRows.find(r) { it is ImageView && it.drawable != null } } as ImageView?; image != null }
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).also { b ->
                image!!.drawable.setBounds(0, 0, 96, 96)
                image!!.drawable.draw(android.graphics.Canvas(b))
            }
        }
        icons.forEachIndexed { i, a -> assertTrue("style $i draws nothing", (0 until 96 * 96).any { Color.alpha(a.getPixel(it % 96, it / 96)) > 0 }) }
        // Sticker, watercolour and bright in the theme's colours (glyph on the theme's plate) part only by the glyph's
        // stroke width, which the placeholder glyph (a bitmap) does not show: five different icons.
        val different = icons.fold(listOf<Bitmap>()) { seen, b -> if (seen.any { it.sameAs(b) }) seen else seen + b }
        assertEquals(styles.size - 2, different.size)

        // A generated pack picked in the sheet becomes the selected pack (its style stored as its id).
        SheetRows.click(editor.getString(R.string.anycons_style_material))
        closeSheet(editor)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        idleUntil { selection.selectedPackage() == "~nld.material.vivid.thin" }
        assertEquals("~nld.material.vivid.thin", selection.selectedPackage())
    }

    /**
     * A generated pack's style sheet previews the apps in its style; an option chip checks that option alone (the other
     * of its group unchecked) and the preview is drawn again in it. Continued (with the shape sheet after it), the
     * edited style is the selected pack, in which the home screen draws the apps: two styles draw two icons, neither
     * the app's own.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGeneratedPacksStyleSheetPreviewsItsChipsAndTheHomeScreenDrawsThePickedStyle() {
        val editor = openEditor()
        val own = mapsIcon(home).bitmap
        // Continue is Pro's: the test's own purchase, through the billing stand-in.
        GlobalContext.get().get<app.core.BillingRepositoryImpl>().onPurchasesUpdated(app.core.PurchasedState)
        val selection = GlobalContext.get().get<Subscribable>() as SubscribableImpl
        val vivid = editor.getString(AnyconsConfig.Material.Shade.VIVID.nameRes)
        val dark = editor.getString(AnyconsConfig.Material.Shade.DARK.nameRes)
        openStyleSheet(editor, R.string.anycons_style_material)
        var before: List<Bitmap> = emptyList()
        idleUntil { before = preview(); before.size == 3 }
        assertEquals(3, before.size)
        SheetRows.click(dark)
        idleUntil { checked(dark) && !checked(vivid) && preview().zip(before).none { (a, b) -> a.sameAs(b) } }
        assertTrue(checked(dark) && !checked(vivid))
        assertTrue(preview().zip(before).none { (a, b) -> a.sameAs(b) })
        continueSheets()
        idleUntil { selection.selectedPackage() == "~nld.material.dark.thin" && SheetRows.sheet() == null }
        assertEquals("~nld.material.dark.thin", selection.selectedPackage())
        val material = mapsIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).bitmap

        openStyleSheet(editor, R.string.anycons_style_outline)
        continueSheets()
        idleUntil { selection.selectedPackage()?.startsWith("~nld.outline.") == true && SheetRows.sheet() == null }
        val outline = mapsIcon(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).bitmap
        assertTrue(!material.sameAs(own) && !outline.sameAs(own) && !material.sameAs(outline))
    }

    /**
     * Each generated pack's customise sheet (material, outline chroma, outline) shows every option tile with its icon (the
     * style with that option, drawn), and each chip is picked, with no failure on the way (the tiles' icon loads run in
     * the sheet's coroutines, whose failures reach the uncaught handler).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachCustomiseSheetShowsItsOptionsIconsAndEachChipIsPicked() {
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val editor = openEditor()
            val sheets = mapOf(
                R.string.anycons_style_material to AnyconsConfig.Material.Shade.entries.map { it.nameRes } + AnyconsConfig.Material.Thickness.entries.map { it.nameRes },
                R.string.anycons_style_outline_chroma to AnyconsConfig.OutlineChroma.ColorPalette.entries.map { it.nameRes } + AnyconsConfig.OutlineChroma.Thickness.entries.map { it.nameRes },
                R.string.anycons_style_outline to AnyconsConfig.Outline.FillType.entries.map { it.nameRes } + AnyconsConfig.Outline.Thickness.entries.map { it.nameRes })
            editor.findViewById<View>(R.id.button_icon_pack).performClick()
            for ((style, options) in sheets) {
                idleUntil { SheetRows.row(editor.getString(style)) != null }
                SheetRows.click(editor.getString(style))
                idleUntil { SheetRows.row(editor.getString(R.string.anycons_material_line_thickness)) != null }
                for (option in options.map { editor.getString(it) }) {
                    val icon = { SheetRows.row(option)?.let { r -> SheetRows.find(r) { it is ImageView && it.drawable != null } } }
                    idleUntil { icon() != null }
                    assertTrue("$option has no icon", icon() != null)
                    SheetRows.click(option)
                    idleUntil { checked(option) }
                    assertTrue("$option is not picked", checked(option))
                }
                // The customise sheet closes (a tap on its scrim); the app-icons sheet stays under it.
                val scrims = ArrayList<View>()
                SheetRows.find(editor.window.decorView) { if (it is DialogDismissView) scrims.add(it); false }
                scrims.last().performClick()
            }
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /**
     * "Generated icons · Learn more" opens the generated icons' page in the sheet's place, with its video tile (the
     * explanation video, which the asset stand-in serves), and "Go back" closes it again.
     */
    @Test
    fun learnMoreOpensTheGeneratedIconsPageWithItsVideoAndGoBackClosesIt() {
        val served = File(folder.root, "served")
        File(served, "videos.vendor.example").mkdirs()
        File(served, "videos.vendor.example/anycons_preview.mpd").writeText(PREVIEW_MPD)
        BackendStandIn.start(served).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            try {
                val editor = openEditor()
                editor.findViewById<View>(R.id.button_icon_pack).performClick()
                SheetRows.awaitSheet()
                // The tile "Generated icons · Learn more" (the Anycons header above it has the same title).
                val title = editor.getString(R.string.anycons_explanation_dialog_title)
                val learnMore = editor.getString(R.string.button_learn_more)
                SheetRows.view { it is TextView && it.text.toString() == title &&
                    SheetRows.find(it.parent as View) { s -> s is TextView && s.text.toString() == learnMore } != null }!!.performClick()
                val uniform = editor.getString(R.string.anycons_description_dialog_item_uniform_style_title)
                idleUntil { SheetRows.row(uniform) != null }
                val video = SheetRows.find(SheetRows.sheet()!!) { it.id == R.id.video_container }!!
                // Its player plays the stand-in's video: once it is ready, the tile reveals it (in its rounded outline).
                idleUntil { video.outlineProvider is RoundedOutlineProvider }
                assertTrue(video.outlineProvider is RoundedOutlineProvider)
                assertNull(SheetRows.row(editor.getString(R.string.app_icons)))

                SheetRows.click(editor.getString(R.string.button_go_back))
                idleUntil { SheetRows.sheet() == null }
                assertNull(SheetRows.sheet())
            } finally {
                System.clearProperty(ServerHosts.PROPERTY)
            }
        }
    }

    private fun openStyleSheet(editor: ThemeEditorActivity, style: Int) {
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.row(editor.getString(style)) != null }
        SheetRows.click(editor.getString(style))
        idleUntil { SheetRows.row(editor.getString(R.string.anycons_material_line_thickness)) != null }
    }

    /** Continue on the style sheet, then on the shape sheet that follows it. */
    private fun continueSheets() {
        SheetRows.clickPositive()
        idleUntil { SheetRows.row(RuntimeEnvironment.getApplication().getString(R.string.icon_shape_circle)) != null }
        SheetRows.clickPositive()
    }

    private fun checked(option: String) =
        (SheetRows.find(SheetRows.row(option)!!) { it is android.widget.CompoundButton } as android.widget.CompoundButton).isChecked

    /** The style sheet's preview row: each of its icons, drawn. */
    private fun preview(): List<Bitmap> {
        val list = SheetRows.find(SheetRows.sheet()!!) { it is androidx.recyclerview.widget.RecyclerView && it.adapter is app.core.IconDialogAdapter }
            as androidx.recyclerview.widget.RecyclerView? ?: return emptyList()
        val adapter = list.adapter as app.core.IconDialogAdapter
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) } as app.core.IconViewHolder
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also { b ->
                holder.iconView.drawable.setBounds(0, 0, 48, 48)
                holder.iconView.drawable.draw(android.graphics.Canvas(b))
            }
        }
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
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, InstalledApps.launcherActivity(context, activity, user))
        shadowOf(context.getSystemService(LauncherApps::class.java)).addApplicationInfo(user, app.packageName, app)
    }

    /**
     * The switch's apply has run: its progress dialog (which closes a sheet opened while it comes up) is gone again. A
     * sheet reopened before that would be closed under the test.
     */
    private fun applied() = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == false

    /** Taps the scrim around the sheet (once the sheet is up: it takes taps from then on). */
    fun closeSheet(editor: ThemeEditorActivity) {
        val scrim = SheetRows.find(editor.window.decorView) { it is DialogDismissView }!!
        idleUntil { scrim.hasOnClickListeners() }
        scrim.performClick()
    }

    /**
     * An app "Round Pack" whose resources hold an appfilter that maps Maps' activity to the pack's drawable "maps_round"
     * (a blue circle: the launcher's bubble_send).
     */
    fun installIconPack(editor: android.content.Context) {
        val app = ApplicationInfo().apply { packageName = PACK; nonLocalizedLabel = "Round Pack" }
        shadowOf(editor.packageManager).installPackage(PackageInfo().apply { packageName = PACK; applicationInfo = app })
        val own = editor.resources
        @Suppress("DEPRECATION")
        ShadowPackageManager.resources[PACK] = object : Resources(own.assets, own.displayMetrics, own.configuration) {
            override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int = when {
                name == "appfilter" && defType == "xml" -> APPFILTER
                name == "maps_round" && defType == "drawable" -> R.drawable.bubble_send
                else -> 0
            }

            override fun getXml(id: Int): XmlResourceParser =
                if (id == APPFILTER) AppFilterParser("<resources><item component=\"ComponentInfo{org.example.maps/org.example.maps.Main}\" " +
                    "drawable=\"maps_round\"/></resources>") else super.getXml(id)
        }
    }

    /** An XML resource's parser over the text of a pack's appfilter. */
    private class AppFilterParser(xml: String, private val parser: XmlPullParser = Xml.newPullParser().apply { setInput(StringReader(xml)) }) :
        XmlResourceParser, XmlPullParser by parser, AttributeSet by Xml.asAttributeSet(parser) {
        override fun getAttributeCount() = parser.attributeCount
        override fun getAttributeName(index: Int): String = parser.getAttributeName(index)
        override fun getAttributeValue(index: Int): String = parser.getAttributeValue(index)
        override fun getAttributeValue(namespace: String?, name: String?): String? = parser.getAttributeValue(namespace, name)
        override fun getPositionDescription(): String = parser.positionDescription
        override fun getAttributeNamespace(index: Int): String = parser.getAttributeNamespace(index)
        override fun close() {}
    }

    /** The started program with the terms accepted, and the theme editor on a picked image (its icon pack button opens the sheet). */
    private fun openEditor(): ThemeEditorActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))
        editorControl = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup()
        return editorControl.get()
    }

    companion object {
        const val PACK = "org.example.iconpack"
        const val APPFILTER = 0x7f7f0001
        const val ICON = 0x7f7f0002

        /** The explanation video's manifest as the asset stand-in serves it: one period of two seconds, with no tracks. */
        const val PREVIEW_MPD = "<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" " +
            "mediaPresentationDuration=\"PT2S\" minBufferTime=\"PT1S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\">" +
            "<Period id=\"0\" duration=\"PT2S\"/></MPD>"
    }
}
