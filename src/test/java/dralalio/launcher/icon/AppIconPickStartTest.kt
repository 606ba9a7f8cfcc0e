package dralalio.launcher.icon

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppCache
import app.core.AppSearchController
import app.core.IconCallback
import app.core.loadIcon
import kotlinx.coroutines.runBlocking
import app.core.AppRepository
import app.core.CustomIconRecord
import app.core.DbUtil
import app.core.FilterItem
import app.core.IconBitmap
import app.core.IdQuery
import app.core.PickedImageWallpaperSource
import app.core.StateEnum
import app.core.Subscribable
import app.core.SubscribableImpl
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * The app icon picker (IconPackSection's sheet, opened from a row of the bulk icon editor): it offers the icon that
 * another installed pack has for the app, and picking it makes it the app's custom icon on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppIconPickStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    private lateinit var home: HomeActivity

    /**
     * Round Pack (selected) lacks Mail; Square Pack has "mail_square" for it. Mail's picker offers Square Pack, and its
     * pick is stored as Mail's custom icon, which the home screen draws, also after a restart.
     */
    @Test
    fun aPacksIconPickedInTheAppsPickerBecomesItsIconOnTheHomeScreen() {
        openPicker("Mail")
        idleUntil { SheetRows.row("Square Pack") != null }
        SheetRows.click("Square Pack")

        val record = { mail().pinnable?.let { id -> DbUtil.performBlocking<Any?>(GlobalContext.get().get<Database>().customIconDao.db, true, false) { IdQuery(4, id).invoke(it) } } as CustomIconRecord? }
        idleUntil { record() != null }
        assertEquals(listOf(SQUARE, "mail_square"), listOf(record()!!.packageName, record()!!.resourceName))
        // The app model's Mail is drawn with it now (the app icon loader, as the drawer's rows draw their icons).
        assertEquals(BLUE, modelsIconCentre("Mail"))

        // A new process on the same files: the App row still points at the custom icon.
        AppStart.reset()
        app.core.AppInitializer.initialize(RuntimeEnvironment.getApplication())
        assertEquals(BLUE, centre(Robolectric.buildActivity(HomeActivity::class.java).setup().get(), "Mail"))
    }

    /** The bulk editor's row of Mail, open behind the picker, draws the picked icon at once (no restart). */
    @Test
    fun theBulkEditorsOpenRowDrawsThePickedIcon() {
        openPicker("Mail")
        idleUntil { SheetRows.row("Square Pack") != null }
        SheetRows.click("Square Pack")
        idleUntil { drawnCentre(home, "Mail") == BLUE }
        assertEquals(BLUE, drawnCentre(home, "Mail"))
    }

    /** After a pick, the picker's own entry (the app's icon, TaskDispatcher4 21) resets it: Mail is drawn with its own icon again. */
    @Test
    fun thePickersResetEntryTakesTheCustomIconOff() {
        openPicker("Mail")
        idleUntil { SheetRows.row("Square Pack") != null }
        SheetRows.click("Square Pack")
        idleUntil { mail().pinnable != null }

        tapRow("Mail")
        // The picker's own entry: the untitled tile after the packs' tiles.
        SheetRows.view { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.header_text_view)?.text?.isEmpty() == true }!!.performClick()
        idleUntil { mail().pinnable == null }
        assertNull(mail().pinnable)
        assertNotEquals(BLUE, modelsIconCentre("Mail"))
    }

    /** The centre of the icon that the app icon loader draws for the app model's [label] (as the drawer's rows draw it). */
    private fun modelsIconCentre(label: String): Int {
        val cache = GlobalContext.get().get<AppCache>()
        val entry = GlobalContext.get().get<AppSearchController>().apps.values.first { it.title == label } as FilterItem
        val drawn = runBlocking { loadIcon(cache, entry, cache.currentPack()!!, IconCallback.currentShape(), false) }!!.bitmap
        return drawn.getPixel(drawn.width / 2, drawn.height / 2)
    }

    /** Taps the row of [label] in the home screen's list (the bulk editor's), which opens its picker. */
    private fun tapRow(label: String) {
        val list = home.tileGridController.recyclerView
        var row: View? = null
        idleUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> SheetRows.find(r) { it is TextView && it.text == label } != null }
            row != null && (GlobalContext.get().get<app.core.SearchScreen>().currentScreen is app.core.BulkIconEditor)
        }
        row!!.performClick()
        idleUntil { SheetRows.row(home.getString(R.string.change_app_icon, label)) != null }
    }

    private fun mail(): FilterItem = GlobalContext.get().get<AppRepository>().loadApps().first { it.title == "Mail" } as FilterItem

    /** The centre of the icon that the home screen's list draws in the row of [label]. */
    private fun centre(home: HomeActivity, label: String): Int {
        idleUntil { drawnCentre(home, label) != null }
        return drawnCentre(home, label)!!
    }

    /** The centre of the icon drawn now in the home screen list's row of [label]; null while none is drawn. */
    private fun drawnCentre(home: HomeActivity, label: String): Int? {
        val list = home.tileGridController.recyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> SheetRows.find(r) { it is TextView && it.text == label } != null }
        val bitmap = (row?.findViewById<ImageView>(R.id.icon_image_view)?.drawable as IconBitmap?)?.bitmap ?: return null
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /** The started program, Round Pack picked in the app-icons sheet, its bulk editor, then the row of [label] tapped. */
    private fun openPicker(label: String) {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNotEquals(BLUE, centre(home, label))
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val control = Robolectric.buildActivity(ThemeEditorActivity::class.java,
            Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))).setup()
        val editor = control.get()
        install(editor, ROUND, "Round Pack", "org.example.maps/org.example.maps.Main", "maps_round")
        install(editor, SQUARE, "Square Pack", "org.example.mail/org.example.mail.Main", "mail_square")
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click("Round Pack")
        val scrim = SheetRows.find(editor.window.decorView) { it is DialogDismissView }!!
        idleUntil { scrim.hasOnClickListeners() }
        scrim.performClick()
        // The switch selects the pack, then shows its progress dialog until the pack is applied: one shown after the next
        // sheet would close it (DialogDispatcher shows one at a time), so the next click waits until it has gone.
        idleUntil { (GlobalContext.get().get<Subscribable>() as SubscribableImpl).selectedPackage() == ROUND && ShadowDialog.getLatestDialog()?.isShowing == false }
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(R.string.edit_icons_individually)) != null }
        SheetRows.click(editor.getString(R.string.edit_icons_individually))
        // Back on the home screen (the bulk editor is its list): the theme editor goes.
        control.pause().stop().destroy()
        tapRow(label)
    }

    /** An app [name] whose appfilter maps [component]'s activity to its drawable [drawable] (a blue circle). */
    private fun install(editor: ThemeEditorActivity, pack: String, name: String, component: String, drawable: String) {
        val app = ApplicationInfo().apply { packageName = pack; nonLocalizedLabel = name }
        shadowOf(editor.packageManager).installPackage(PackageInfo().apply { packageName = pack; applicationInfo = app })
        val own = editor.resources
        @Suppress("DEPRECATION")
        ShadowPackageManager.resources[pack] = object : Resources(own.assets, own.displayMetrics, own.configuration) {
            override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int = when {
                name == "appfilter" && defType == "xml" -> APPFILTER
                name == drawable && defType == "drawable" -> R.drawable.bubble_send
                else -> 0
            }

            override fun getResourceEntryName(resid: Int): String = if (resid == R.drawable.bubble_send) drawable else super.getResourceEntryName(resid)

            override fun getXml(id: Int): XmlResourceParser =
                if (id == APPFILTER) AppFilterParser("<resources><item component=\"ComponentInfo{$component}\" drawable=\"$drawable\"/></resources>")
                else super.getXml(id)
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

    companion object {
        const val ROUND = "org.example.iconpack"
        const val SQUARE = "org.example.squarepack"
        const val APPFILTER = 0x7f7f0001
        val BLUE = Color.parseColor("#FF1E88E5")
    }
}
