/*
 * Drives the launcher under Robolectric through an app's options sheet, opened by a long press on
 * its drawer row, and checks what each tile does: the intents it starts, the dialogs it shows, the
 * drawer labels, the category page and the pop-up folder. The companion helpers give the call
 * order most tests follow. startAndLongPress starts HomeActivity, waits for the rows and
 * long-presses one. tap then picks a tile from the newest sheet, and idleUntil polls the main
 * looper until a condition holds. The program's state lives in Koin's GlobalContext and AppStart,
 * which tearDown resets after each test.
 */
package dralalio.launcher.ui

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ClassLookup
import app.core.ListRow
import app.core.ScopeProvider
import app.core.SearchScreen
import app.core.ShortcutAction2
import app.core.LauncherModel
import app.core.TileItem
import app.core.TileViewHolderFactory
import app.core.UserActionType
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** An app's options sheet (a long press on its row in the drawer) and its tiles, from the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AppOptionsStartTest {

    @After
    fun tearDown() {
        // Each test builds its own HomeActivity, so the started program is cleared here to give
        // the next test a fresh start; the same call also stands in for a new process in
        // aRenamedAppKeepsItsNameAfterARestart.
        AppStart.reset()
    }

    @Test
    fun theUninstallTileAsksTheSystemToUninstallTheApp() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.UNINSTALL)
        // awaitStarted takes started intents off the queue until one matches, so a start that came
        // earlier and does not match does not hide the delete request.
        val intent = awaitStarted { it.action == Intent.ACTION_DELETE }
        // The schemeSpecificPart is the data URI's part after its scheme, so here it must be the
        // package name of the long-pressed app.
        assertEquals("org.example.maps", intent.data!!.schemeSpecificPart)
    }

    @Test
    fun theAppInfoTileOpensTheAppsDetailsInTheSystemSettings() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.APP_INFO)
        val intent = awaitStarted { it.action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("org.example.maps", intent.data!!.schemeSpecificPart)
    }

    @Test
    fun theHideTileLeavesTheAppOutOfTheDrawerOnceTheDialogIsConfirmed() {
        val home = hideMapsFromItsSheet()
        // Only the three sample apps are kept, so cards, section rows and other apps do not affect
        // the check; Maps missing between Mail and Notes shows it was hidden.
        assertEquals(listOf("Mail", "Notes"), AppDrawerJobsTest.labels(home).filter { it == "Mail" || it == "Maps" || it == "Notes" })
    }

    @Test
    fun theAddToCategoryPagesHiddenAppsTileAsksAndHidesTheApp() {
        val home = startAndLongPress("Maps")
        openAddToCategory(home)
        SheetRows.click(home.getString(R.string.category_blacklist))
        // The blacklist choice asks for confirmation first, so the positive button is pressed only
        // once the dialog is showing.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The drawer must drop Maps before the hidden-apps page is opened; otherwise the page
        // could be checked before the hide was stored.
        idleUntil { "Maps" !in AppDrawerJobsTest.labels(home) }
        assertHiddenAppsPageListsMaps(home)
    }

    @Test
    fun theEditIconOrNameTileRenamesTheAppInTheDrawer() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.EDIT_ICON_OR_NAME)
        // The rename dialog (DialogAction 16) holds the app's label; its okay stores the new one.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val field = dialog.findViewById<android.widget.EditText>(R.id.edit_text)
        assertEquals("Maps", field.text.toString())
        field.setText("Atlas")
        // The okay may sit on either button slot, so it is found by its text rather than assumed
        // to be the positive one.
        val okay = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it) }
            .first { it.text.toString() == home.getString(R.string.button_okay) }
        okay.performClick()
        idleUntil { "Atlas" in AppDrawerJobsTest.labels(home) }
        // Renamed to Atlas, the app sorts before Mail, so the expected order moves it from between
        // Mail and Notes to the front.
        assertEquals(listOf("Atlas", "Mail", "Notes"), AppDrawerJobsTest.labels(home).filter { it in listOf("Atlas", "Mail", "Maps", "Notes") })
        // The listener accepted the name, so it closed the dialog.
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRenamedAppKeepsItsNameAfterARestart() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.EDIT_ICON_OR_NAME)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<android.widget.EditText>(R.id.edit_text).setText("Atlas")
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it) }
            .first { it.text.toString() == home.getString(R.string.button_okay) }.performClick()
        idleUntil { "Atlas" in AppDrawerJobsTest.labels(home) }
        // A new process on the same files: the App row keeps the label under flag 0x20.
        AppStart.reset()
        // The program is started again on the same application and its files, so the label can
        // only come from what the rename stored.
        app.core.AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf("Atlas", "Mail", "Notes"), AppDrawerJobsTest.labels(again).filter { it in listOf("Atlas", "Mail", "Maps", "Notes") })
    }

    @Test
    fun theRenameDialogRefusesABlankName() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.EDIT_ICON_OR_NAME)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<android.widget.EditText>(R.id.edit_text).setText("  ")
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it) }
            .first { it.text.toString() == home.getString(R.string.button_okay) }.performClick()
        // A full second of looper time lets any rename posted by the click land before the labels
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The dialog's listener refuses the blank name (as its check, InputValidator 5, does): the app keeps its label,
        // and the dialog stays up for another name (its okay does not dismiss, DialogBuilder.setTextInput).
        assertEquals(listOf("Mail", "Maps", "Notes"), AppDrawerJobsTest.labels(home).filter { it.isBlank() || it in listOf("Mail", "Maps", "Notes") })
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theMoreTileOffersAddToCategoryWhosePageListsTheCategories() {
        val home = startAndLongPress("Maps")
        tap(home, UserActionType.MORE)
        // The sheet is the first RecyclerView whose adapter is a TileViewHolderFactory; only one
        // sheet is open here, so that is Maps' sheet.
        val sheet = SheetRows.find(home.window.decorView) { it is RecyclerView && it.adapter is TileViewHolderFactory } as RecyclerView
        // After MORE the sheet lists these seven tiles in this order, with the expanded divider
        // just before the add-to-category tile.
        assertEquals(listOf(UserActionType.FAVORITES_ADD, UserActionType.BLACKLIST_ADD, UserActionType.EDIT_ICON_OR_NAME,
            UserActionType.APP_INFO, UserActionType.UNINSTALL, UserActionType.EXPANDED_DIVIDER, UserActionType.ADD_TO_CATEGORY),
            (sheet.adapter as TileViewHolderFactory).items.map { (it as TileItem).actionType })
        // The tile opens the add-to-category page (CoroutineBody 0, WidgetSetup, AppOptionsTask 0) in place of the sheet:
        // the music category, hiding (the app is filterable) and a new folder; no usage breaker, no private space.
        tap(home, UserActionType.ADD_TO_CATEGORY)
        idleUntil { home.getString(R.string.category_music_v2) in SheetRows.texts() }
        // Empty TextViews are dropped so only the page's visible titles and descriptions are
        // compared, in layout order.
        assertEquals(listOf(R.string.app_options_add_to_category, R.string.category_music_v2, R.string.category_music_description,
            R.string.category_blacklist, R.string.hide_apps_optimize_app_list, R.string.pop_up_folder_create).map { home.getString(it) },
            SheetRows.texts().filter { it.isNotEmpty() })
    }

    @Test
    fun twoAppsPutIntoAPopUpFolderShowOnItsTile() {
        val home = mapsAndMailInAFolder()
        // Notes' page lists the folder with the two apps in it.
        longPress(home, "Notes")
        openAddToCategory(home)
        val texts = SheetRows.texts()
        // On Notes' page the folder's tile is titled after the first app put in it, Maps.
        val tile = texts.indexOf("Maps")
        assertTrue(texts.toString(), tile >= 0)
        // The text after the folder's title lists its members in the order they were added, joined
        // by a comma and a space.
        assertEquals("Maps, Mail", texts[tile + 1])
    }

    @Test
    @Config(shadows = [HomeStartTest.LaunchRecordingLauncherApps::class])
    fun aTappedPopUpFolderListsItsAppsAndTappingOneLaunchesIt() {
        val home = mapsAndMailInAFolder()
        // The search finds the folder "Maps" beside the app; its tile opens the folder's pop-up.
        (home.searchController.searchField as EditText).setText("map")
        val search = ScopeProvider.getScope(home).resolve(ClassLookup.of(SearchScreen::class.java), null, null) as SearchScreen
        var folder: ListRow? = null
        idleUntil {
            // A folder row counts only once its holder is bound, because the click below needs its
            // view.
            folder = search.adapter.items.filterIsInstance<ListRow>().firstOrNull { it.item is ShortcutAction2 && it.holder != null }
            folder != null
        }
        folder!!.holder.view.performClick()
        var rows = emptyList<String>()
        idleUntil {
            val popup = home.findViewById<RecyclerView>(R.id.message_list)
            val texts = ArrayList<String>()
            // The lambda returns false for every view, so find walks the whole pop-up and collects
            // each TextView's text in order.
            popup?.let { SheetRows.find(it) { v -> if (v is TextView) texts.add(v.text.toString()); false } }
            rows = texts
            rows.isNotEmpty()
        }
        assertEquals(listOf("Maps", "Mail"), rows)
        assertEquals("Maps", home.findViewById<View>(R.id.bubble_layout).findViewById<TextView>(R.id.header_text_view).text.toString())
        // The recorded launch is cleared first, so the assertion below sees only the launch made
        // by tapping Mail.
        HomeStartTest.LaunchRecordingLauncherApps.started = null
        val mail = SheetRows.find(home.findViewById(R.id.message_list)) { it is TextView && it.text.toString() == "Mail" }!!
        // The label's parent is the clickable row; performClick returning true shows a click
        // listener handled it.
        assertTrue((mail.parent as View).performClick())
        assertEquals(ComponentName("org.example.mail", "org.example.mail.Main"), HomeStartTest.LaunchRecordingLauncherApps.started)
        // A tap outside the bubble (its scrim) closes it.
        home.findViewById<View>(R.id.dismiss_view).performClick()
        idleUntil { home.findViewById<View>(R.id.bubble_layout) == null }
        assertEquals(null, home.findViewById<View>(R.id.bubble_layout))
    }

    @Test
    fun withProTheMusicAppsTilePutsTheAppAmongTheMusicApps() {
        val home = startAndLongPress("Maps")
        // The purchase update is sent before the page opens, so the music tile runs as for a Pro
        // user.
        GlobalContext.get().get<app.core.BillingRepositoryImpl>().onPurchasesUpdated(app.core.PurchasedState)
        openAddToCategory(home)
        SheetRows.click(home.getString(R.string.category_music_v2))
        // ItemFilterImpl's categories hold the entries put into a category; with Pro, Maps'
        // package is the only one.
        assertEquals(listOf("org.example.maps"),
            (GlobalContext.get().get<LauncherModel>() as app.core.ItemFilterImpl).categories.map { it.info.packageName })
    }

    @Test
    fun withoutProTheMusicAppsTileOnlyOpensThePurchaseScreen() {
        val home = startAndLongPress("Maps")
        openAddToCategory(home)
        SheetRows.click(home.getString(R.string.category_music_v2))
        awaitStarted { it.component?.className == dralalio.launcher.purchase.ui.PurchaseProActivity::class.java.name }
        // Without Pro, the tap only starts the purchase screen and no app is added to the
        // category.
        assertTrue((GlobalContext.get().get<LauncherModel>() as app.core.ItemFilterImpl).categories.isEmpty())
    }

    /** "Create folder" on Maps' page makes a folder that holds Maps; Mail's page offers it, and its tile puts Mail in it. */
    private fun mapsAndMailInAFolder(): HomeActivity {
        val home = startAndLongPress("Maps")
        openAddToCategory(home)
        SheetRows.click(home.getString(R.string.pop_up_folder_create))
        longPress(home, "Mail")
        openAddToCategory(home)
        // Once Maps' folder exists, Mail's page offers it, so the empty-folder text is absent.
        assertTrue(home.getString(R.string.pop_up_folder_empty) !in SheetRows.texts())
        // The folder's tile carries the name of its first app, so clicking "Maps" here puts Mail
        // into that folder.
        SheetRows.click("Maps")
        return home
    }

    private fun openAddToCategory(home: HomeActivity) {
        tap(home, UserActionType.MORE)
        tap(home, UserActionType.ADD_TO_CATEGORY)
        // The create-folder row appears on the page in every test here, so its presence marks the
        // page as loaded.
        idleUntil { home.getString(R.string.pop_up_folder_create) in SheetRows.texts() }
    }

    private fun awaitStarted(match: (Intent) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        idleUntil {
            // nextStartedActivity removes each intent it returns. A non-matching one gives null
            // from takeIf and is skipped; an empty queue breaks out until the next poll.
            while (found == null) found = (app.nextStartedActivity ?: break).takeIf(match)
            found != null
        }
        // If no matching start appears within idleUntil's polling, the test fails here.
        return found ?: throw AssertionError("no such activity started")
    }

    companion object {
        /** Hides Maps through its options sheet's hide tile: the blacklist dialog (DialogContinuation 25) asks first; its okay hides the app. */
        fun hideMapsFromItsSheet(): HomeActivity {
            val home = startAndLongPress("Maps")
            tap(home, UserActionType.BLACKLIST_ADD)
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { "Maps" !in AppDrawerJobsTest.labels(home) }
            return home
        }

        /**
         * The Productivity page's "Hidden apps" row closes the settings and opens the page on the home screen: its title
         * counts one hidden app in all apps, Maps picked above Confirm, then the other apps.
         */
        fun assertHiddenAppsPageListsMaps(home: HomeActivity) {
            // openSettings starts the settings as an activity; the intent it started is read back
            // below to build that activity.
            app.core.SettingsLauncher().openSettings(home, null, dralalio.launcher.settings.SettingsScreen.PRODUCTIVITY)
            val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java,
                shadowOf(home).nextStartedActivity).setup().get()
            dralalio.launcher.settings.SettingsPagesTest.clickRow(settings, "KEY_HIDDEN_APPS")
            assertTrue(settings.isFinishing)
            idleUntil { home.getString(R.string.hide_apps_title) in AppDrawerJobsTest.labels(home) }
            // The plural is picked for a quantity of one, with the count and the all-apps label as
            // its format arguments.
            val title = home.resources.getQuantityString(R.plurals.blacklist_toolbar, 1, 1, home.getString(R.string.pop_up_location_selection_all_apps))
            val shown = listOf(home.getString(R.string.hide_apps_title), title, "Maps", home.getString(R.string.button_confirm), "Mail", "Notes")
            assertEquals(shown, AppDrawerJobsTest.labels(home).filter { it in shown })
        }

        fun longPress(home: HomeActivity, label: String) {
            // Earlier sheets stay on screen under later ones, so a new sheet is shown by the count
            // growing rather than by a sheet merely being present.
            val shown = optionSheets(home).size
            val row = SheetRows.find(home.tileGridController.recyclerView) { it is TextView && it.text.toString() == label }!!
            assertTrue((row.parent as View).performLongClick())
            idleUntil { optionSheets(home).size > shown }
        }

        /** The options sheets' tile lists, the newest last (an earlier app's sheet stays under a later one). */
        fun optionSheets(home: HomeActivity): List<RecyclerView> {
            val lists = ArrayList<RecyclerView>()
            // Returning false keeps find walking, so every sheet is collected, in view-tree order.
            SheetRows.find(home.window.decorView) { if (it is RecyclerView && it.adapter is TileViewHolderFactory) lists.add(it); false }
            return lists
        }

        fun startAndLongPress(label: String): HomeActivity {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // The labels call waits until the list's rows are loaded, so the row lookup below
            // finds a bound view.
            AppDrawerJobsTest.labels(home)
            val row = SheetRows.find(home.tileGridController.recyclerView) { it is TextView && it.text.toString() == label }!!
            // The long press goes to the label's parent row; performLongClick returns true only
            // when a listener handled it.
            assertTrue((row.parent as View).performLongClick())
            return home
        }

        /** Taps the tile of type on the options sheet that the long press opened. */
        fun tap(home: HomeActivity, type: UserActionType) {
            var list: RecyclerView? = null
            idleUntil {
                list = optionSheets(home).lastOrNull()
                list != null
            }
            val sheet = list ?: throw AssertionError("no options sheet")
            val position = (sheet.adapter as TileViewHolderFactory).items.indexOfFirst { (it as TileItem).actionType == type }
            // A tile that is off screen has no bound holder, so the sheet is scrolled to it first
            // and the holder is then awaited.
            sheet.scrollToPosition(position)
            idleUntil { sheet.findViewHolderForAdapterPosition(position) != null }
            sheet.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Idles for the click's posted work, such as opening a dialog, starting an activity or
            // replacing the sheet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        fun idleUntil(condition: () -> Boolean) {
            // Tries at most 500 times, each advancing the looper 20 ms and sleeping 10 ms of real
            // time for background work. If the condition never holds it returns quietly, and the
            // caller's next assertion or `!!` reports the failure.
            for (i in 0 until 500) {
                if (condition()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
    }
}
