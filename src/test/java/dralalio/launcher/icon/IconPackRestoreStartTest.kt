package dralalio.launcher.icon

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.core.ActionController
import app.core.AppIcon
import app.core.ComponentFolder
import app.core.CustomIconInsert
import app.core.CustomIconRecord
import app.core.CustomIconsAction
import app.core.IconPackState
import app.core.PackLoaderImpl
import app.core.PickedImageWallpaperSource
import app.core.StateEnum
import app.core.Subscribable
import app.core.SubscribableImpl
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.icon.AppIconsSheetStartTest.Companion.PACK
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Switching icon packs on the started program (the app-icons sheet of the theme editor): the pack switched to is the one
 * the custom icons are applied for, and each way of applying it (IconPackApplyMode) does to the stored App rows' custom
 * icons what the custom icon sync (DialogContinuation 10) says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class IconPackRestoreStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    private val sheet = AppIconsSheetStartTest()

    @Test
    fun theSwitchedPackIsThePackTheCustomIconsAreAppliedForAfterARestartToo() {
        switchTo("Round Pack", openEditor())
        assertEquals(PACK, GlobalContext.get().get<ActionController>().packName)

        AppStart.reset()
        app.core.AppInitializer.initialize(RuntimeEnvironment.getApplication())
        assertEquals(PACK, (GlobalContext.get().get<Subscribable>() as SubscribableImpl).selectedPackage())
        assertEquals(PACK, GlobalContext.get().get<ActionController>().packName)
    }

    /** Mail and Maps show custom icons chosen under the app's own icons; Reset in the switch's question clears both. */
    @Test
    fun resettingOnAPackSwitchResetsTheCustomIconsOfSeveralApps() {
        val editor = openEditor()
        val rows = appsWithCustomIcons(true, "")
        switchTo("Round Pack", editor)
        answer(CustomIconsAction.RESET_CUSTOM_ICONS)
        idleUntil { customIcons(rows.keys).all { it == null } }
        assertEquals(listOf(null, null), customIcons(rows.keys))
    }

    /**
     * Keep in the switch's question (ONLY_REFRESH) keeps the custom icons that the apps show, though the pack switched to
     * has others stored for them; the apply runs through (its progress closes).
     */
    @Test
    fun keepingOnAPackSwitchKeepsTheCustomIconsTheAppsShow() {
        val editor = openEditor()
        val rows = appsWithCustomIcons(true, "", PACK)
        switchTo("Round Pack", editor)
        val question = ShadowAlertDialog.getLatestAlertDialog()
        answer(CustomIconsAction.KEEP_CUSTOM_ICONS)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== question && !it.isShowing } }
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(rows.values.toList(), customIcons(rows.keys))
    }

    /** With the icon assistant's auto-restore on, the switch restores the custom icons stored for the pack switched to. */
    @Test
    fun autoRestoreGivesTheAppsTheCustomIconsStoredForThePackSwitchedTo() {
        val editor = openEditor()
        prefs().edit().putBoolean(PackLoaderImpl.ASSISTANT_ENABLED, true).commit()
        val rows = appsWithCustomIcons(false, PACK)
        switchTo("Round Pack", editor)
        idleUntil { customIcons(rows.keys).all { it != null } }
        assertEquals(rows.values.toList(), customIcons(rows.keys))
    }

    /**
     * With autocorrect on too, a generated pack restores the icons stored under any pack of its style and reports how
     * many it corrected before the user confirms.
     */
    @Test
    fun autocorrectAndRestoreGivesTheAppsTheIconsOfThePacksStyleAndReportsThem() {
        val editor = openEditor()
        prefs().edit().putBoolean(PackLoaderImpl.ASSISTANT_ENABLED, true).putBoolean(PackLoaderImpl.AUTO_APPLY_ENABLED, true).commit()
        val rows = appsWithCustomIcons(false, "~nld.sticker.other_colors")
        switchTo(editor.getString(R.string.anycons_style_sticker), editor)
        val reported = editor.getString(R.string.icon_assistant_feature_autocorrect_title)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title.toString() == reported } == true }
        assertEquals(reported, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(rows.values.toList(), customIcons(rows.keys))
    }

    private fun shadowOf(dialog: android.app.AlertDialog) = org.robolectric.Shadows.shadowOf(dialog)

    private fun prefs() = GlobalContext.get().get<SharedPreferences>()

    private fun database() = GlobalContext.get().get<Database>()

    /**
     * App rows for Mail and Maps and a custom icon for each stored under each of [launcherPacks]; [applied]: the rows show
     * the first. Answers each row's id with its custom icon's id under the first pack.
     */
    private fun appsWithCustomIcons(applied: Boolean, vararg launcherPacks: String): Map<Long, Long> {
        val db = database()
        val apps = listOf("org.example.mail", "org.example.maps")
        apps.forEach { IconPackState(db).saveIcon(AppIcon(0, it, "$it.Main", 0, 0, 0, 0, 1, 1, 0, 0, null, null)) }
        return db.appIconDao().all.filter { it.packageName in apps }.associate { row ->
            val icons = launcherPacks.map { pack ->
                app.core.DbUtil.performBlocking(db.customIconDao.db, false, true) { connection: androidx.sqlite.SQLiteConnection ->
                    CustomIconInsert().apply(connection, CustomIconRecord(0, ComponentFolder(row.id, 0), "round", PACK, null, PACK, pack, 0, 1L))
                } as Long
            }
            if (applied) IconPackState(db).saveAppIcon(row.apply { iconId = icons[0] })
            row.id to icons[0]
        }
    }

    private fun appRows(ids: Collection<Long>) = database().appIconDao().all.filter { it.id in ids }.sortedBy { it.id }

    private fun customIcons(ids: Collection<Long>) = appRows(ids).map { it.iconId }

    /** Picks [label] in the app-icons sheet and closes the sheet, which switches to it. */
    private fun switchTo(label: String, editor: ThemeEditorActivity) {
        sheet.installIconPack(editor)
        // The app shows one dialog at a time (DialogDispatcher.open closes the one shown): a dialog that the start opens
        // late on a loaded machine closes the sheet, which is then opened again.
        for (i in 0 until 3) {
            editor.findViewById<View>(R.id.button_icon_pack).performClick()
            SheetRows.awaitSheet()
            idleUntil { SheetRows.row(label) != null || SheetRows.sheet() == null }
            if (SheetRows.row(label) != null) break
        }
        SheetRows.click(label)
        sheet.closeSheet(editor)
        idleUntil { (GlobalContext.get().get<Subscribable>() as SubscribableImpl).selectedPackage() != null ||
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    /** Answers the switch's question about the custom icons. */
    private fun answer(action: CustomIconsAction) {
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action.ordinal)
    }

    /** The started program with the terms accepted, and the theme editor on a picked image. */
    private fun openEditor(): ThemeEditorActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))
        return Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().get()
    }
}
