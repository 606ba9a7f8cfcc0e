package dralalio.launcher.icon

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.core.PickedImageWallpaperSource
import app.core.StateEnum
import app.core.TermsMigrationController
import app.core.SearchScreen
import app.core.ItemRow
import app.core.ActionItem
import app.core.VotingRepository
import app.core.VotingRepositoryImpl
import app.core.VotingScreen
import app.core.BulkIconEditor
import app.core.ListRow
import app.core.ScreenType
import app.core.VotingTipPresenter
import app.core.MessageKey
import app.core.CardContext
import app.core.CardBuilder
import app.core.Decision
import app.core.AppEntry
import app.core.AppConfig2
import app.core.FavoriteItem
import app.core.BindingPair
import app.core.OnboardingConfigBlock
import app.core.ServerHosts
import dralalio.launcher.devserver.BackendStandIn
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.onboarding.TipButtonsStartTest
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The icon vote from the start: its offer (the home tip, the app-icons sheet's tile), its screen and its results page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class IconVotingStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        backend?.close()
        backend = null
        System.clearProperty(ServerHosts.PROPERTY)
        AppStart.reset()
    }

    /**
     * The backend's vote is offered from the start: once the vote's store has loaded it, the home screen files the voting
     * tip ("Icon voting · Now live") and the app-icons sheet shows the voting tile.
     */
    @Test
    @Config(application = WithVote::class)
    fun theBackendsVoteIsOfferedByTheHomeTipAndTheSheetsTile() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tip = GlobalContext.get().get<VotingTipPresenter>()
        idleUntil { tipFiled(tip) }
        assertTrue(tipFiled(tip))
        assertEquals("Icon voting · Now live",
            tip.createView(MessageKey.ANYCON_VOTING_NOTICE, CardContext(home, CardBuilder())).message.toString())

        val editor = openIconsSheet()
        assertTrue(SheetRows.row(editor.getString(R.string.voting_tip_description)) != null)
    }

    /**
     * The home screen shows the voting card (its message, its Learn more button) over the apps; the button starts
     * the tip's wait for the user's answer (ActionDispatcher8 2); a swipe stores the card's dismissal, the card goes, and a
     * new home screen shows it no more.
     */
    @Test
    @Config(application = WithVote::class)
    fun theVotingCardShowsOverTheAppsItsButtonRunsTheTipAndASwipeDismissesIt() {
        val home = TipButtonsStartTest.startHome()
        val card = { TipButtonsStartTest.cardIndex(MessageKey.ANYCON_VOTING_NOTICE) }
        val list = home.get().tileGridController.recyclerView
        val holder = TipButtonsStartTest.card(home.get(), MessageKey.ANYCON_VOTING_NOTICE)
        assertEquals("Icon voting · Now live", holder.itemView.findViewById<TextView>(R.id.content_text_view).text.toString())
        assertEquals(home.get().getString(R.string.button_learn_more), holder.button.text.toString())

        val answer = (GlobalContext.get().get<VotingRepository>() as VotingRepositoryImpl).tipState
        holder.button.performClick()
        idleUntil { answer.subscriptionCount.value > 0 }
        assertEquals(1, answer.subscriptionCount.value)

        swipe(list, holder.itemView)
        idleUntil { card() < 0 }
        assertTrue(GlobalContext.get().get<VotingTipPresenter>().prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
        assertEquals(-1, card())
        // A new home screen shows the other cards over the apps, and not the dismissed one.
        home.pause().stop().destroy()
        TipButtonsStartTest.startHome()
        val search = GlobalContext.get().get<SearchScreen>()
        idleUntil { search.items.any { (it as? ListRow)?.item is AppEntry } && search.items.any { it is FavoriteItem } }
        assertTrue(search.items.any { it is FavoriteItem })
        assertEquals(-1, card())
    }

    /** A finger's sideways swipe over row, from its start to past the list's end. */
    private fun swipe(list: RecyclerView, row: View) {
        val start = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        fun send(action: Int, step: Int) = list.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 16L, action, 10f + step * list.width / 10f, y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
    }

    /**
     * With no vote the backend refuses, and neither the sheet's voting tile nor the home tip shows; once it holds one,
     * the remote settings' arrival has the store load it again, and the tip is filed.
     */
    @Test
    @Config(application = WithBackend::class)
    fun withNoVoteNeitherTileNorTipShowsUntilTheRemoteSettingsArriveWithOne() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val tip = GlobalContext.get().get<VotingTipPresenter>()
        val editor = openIconsSheet()
        assertTrue(SheetRows.row(editor.getString(R.string.voting_tip_description)) == null)
        assertFalse(tipFiled(tip))

        holdVote(backend!!.assetRoot)
        OnboardingConfigBlock(GlobalContext.get().get<AppConfig2>(), 1).invoke(true)
        idleUntil { tipFiled(tip) }
        assertTrue(tipFiled(tip))
    }

    private fun tipFiled(tip: VotingTipPresenter) = synchronized(tip.subscriptionHub) {
        tip.subscriptionHub.subscriptions.any { (it as BindingPair).first == MessageKey.ANYCON_VOTING_NOTICE }
    }

    /** The theme editor (terms accepted) with its app-icons sheet open. */
    private fun openIconsSheet(): ThemeEditorActivity {
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java,
            Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))).setup().get()
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        return editor
    }

    /**
     * The sample device started as RunApp starts it, with the backend stand-in (an empty folder) that launcher.servers
     * names; its user's icons are a generated pack (the voting tip's region).
     */
    open class WithBackend : InstalledApps.Application() {
        open val holdsVote = false

        override fun onCreate() {
            val served = Files.createTempDirectory(File("target").toPath(), "served").toFile()
            if (holdsVote) holdVote(served)
            backend = BackendStandIn.start(served).also { System.setProperty(ServerHosts.PROPERTY, it.base) }
            getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putString("SelectedIconPack", "~nld.material.vivid.thin").commit()
            super.onCreate()
        }
    }

    /** WithBackend, whose stand-in holds a vote of 5 Anycons that ends in three days. */
    class WithVote : WithBackend() {
        override val holdsVote = true
    }

    companion object {
        /** The stand-in that the start's application runs, closed after the test. */
        var backend: BackendStandIn? = null

        fun holdVote(served: File) = File(served, "api.service.example/v2").apply { mkdirs() }.resolve("anycon-voting.json")
            .writeText("{\"anycons\":5,\"endsAt\":${System.currentTimeMillis() + 3 * 86_400_000L}}")
    }

    /**
     * With the user's votes kept as the vote screen keeps them (their apps' packages), the results tile opens the vote's
     * results page (DialogActionHandler 2): none of the voted apps has an Anycon yet, so both are named as not added;
     * Great closes it.
     */
    @Test
    fun theSheetsResultsTileOpensTheVotesResultsWithTheUsersVotes() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        (GlobalContext.get().get<VotingRepository>() as VotingRepositoryImpl)
            .submitVotes(listOf("org.example.mail", "org.example.maps"), Continuation<Unit>(EmptyCoroutineContext) {})
        // The remote settings say the results are out (as the backend's configuration would).
        GlobalContext.get().get<AppConfig>().values["anycon_voting_show_results"] = "true"
        val editor = openIconsSheet()
        val great = editor.getString(R.string.button_great)

        SheetRows.click(editor.getString(R.string.voting_results_subtitle))
        idleUntil { SheetRows.row(great) != null }

        // Its title, subtitle and the user's votes, both named as not added (no voted app has an Anycon yet).
        assertTrue(listOf(editor.getString(R.string.anycons_voting_title), editor.getString(R.string.voting_results_subtitle),
            editor.getString(R.string.voting_results_user_votes_added_icons), "Not added yet: Mail, Maps",
            editor.getString(R.string.button_learn_more)).all { SheetRows.row(it) != null })
        SheetRows.click(great)
        idleUntil { SheetRows.row(great) == null }
        assertTrue(SheetRows.row(great) == null)
    }

    /**
     * The sheet's voting tile (shown once the vote has Anycons: its store holds the backend's answer) opens the vote's
     * screen on the search screen, which lists the apps that have no Anycon yet, each row with its label, icon and check;
     * tapping one gives it the user's vote.
     */
    @Test
    @Config(application = WithVote::class)
    fun theVotingTileOpensTheVoteWhereAnAppGetsTheUsersVote() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { GlobalContext.get().get<VotingRepository>().anyconCount > 0 }
        val editor = openIconsSheet()
        SheetRows.click(editor.getString(R.string.voting_tip_description))
        val search = GlobalContext.get().get<SearchScreen>()
        val rows = { (search.currentScreen.items ?: emptyList<Any>()).filterIsInstance<ItemRow>() }
        idleUntil { search.currentScreen is VotingScreen && rows().isNotEmpty() }
        assertEquals(listOf("Mail", "Maps", "Notes"), rows().mapNotNull { (it.item as AppEntry).title }.sorted())
        assertTrue(rows().none { it.isChecked })

        val list = home.tileGridController.recyclerView
        val mail = search.currentScreen.items.indexOfFirst { it is ItemRow && (it.item as AppEntry).title == "Mail" }
        list.findViewHolderForAdapterPosition(mail)!!.itemView.performClick()
        idleUntil { rows().any { it.isChecked } }

        // Mail now heads the list as the current selection, and its own row is checked.
        assertEquals(listOf("Mail", "Mail"), rows().filter { it.isChecked }.map { (it.item as AppEntry).title })
        assertEquals("Mail", (rows().first().item as AppEntry).title)
        // Each row shows its app's label and icon, and its check.
        val shown = listOf(Triple("Mail", true, true), Triple("Mail", true, true), Triple("Maps", false, true),
            Triple("Notes", false, true))
        idleUntil { SheetRows.appRows(list, search.currentScreen.items) == shown }
        assertEquals(shown, SheetRows.appRows(list, search.currentScreen.items))
    }

    /**
     * The vote screen reads the days left of the backend's vote (it ends in three days); two apps voted for read "2 of 5
     * votes" and stay voted for when the screen is left (the HOME intent) and opened again from the sheet's tile, as the
     * results page's votes.
     */
    @Test
    @Config(application = WithVote::class)
    fun theVoteScreenShowsTheVotesDaysLeftAndKeepsTwoVotes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { GlobalContext.get().get<VotingRepository>().anyconCount > 0 }
        val editor = openIconsSheet()
        val search = GlobalContext.get().get<SearchScreen>()
        val rows = { (search.currentScreen.items ?: emptyList<Any>()).filterIsInstance<ItemRow>() }
        val voted = { rows().filter { it.isChecked }.map { (it.item as AppEntry).title }.toSet() }
        val texts = { search.currentScreen.items.filterIsInstance<ActionItem>().map { it.label?.toString() } }
        SheetRows.click(editor.getString(R.string.voting_tip_description))
        idleUntil { search.currentScreen is VotingScreen && rows().isNotEmpty() }
        assertTrue(texts().containsAll(listOf(editor.getString(R.string.voting_screen_info_one_vote), "3 days remaining", "0 of 5 votes")))

        val list = home.get().tileGridController.recyclerView
        for (app in listOf("Mail", "Maps")) {
            val at = search.currentScreen.items.indexOfLast { it is ItemRow && (it.item as AppEntry).title == app }
            list.scrollToPosition(at)
            idleUntil { list.findViewHolderForAdapterPosition(at) != null }
            list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            idleUntil { app in voted() }
        }
        assertTrue("2 of 5 votes" in texts())

        home.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        idleUntil { search.currentScreen !is VotingScreen }
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.voting_tip_description))
        idleUntil { search.currentScreen is VotingScreen && voted().isNotEmpty() }
        assertEquals(setOf("Mail", "Maps"), voted())
        assertTrue("2 of 5 votes" in texts())
        // They are the votes that the results page lists (the store's list, by the apps' packages).
        assertEquals(listOf("Mail", "Maps"), GlobalContext.get().get<VotingRepository>().loadList().map { it.appName.toString() }.sorted())
    }

    /**
     * The voting tip's button (ActionDispatcher8 2) starts the tip's wait for the user's answer (LauncherSuspendLambda3 7
     * on the tip presenter); a dismissal is then stored, so that the tip stays hidden.
     */
    @Test
    fun theVotingTipsButtonWaitsForTheAnswerAndStoresADismissal() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        val tip = koin.get<VotingTipPresenter>()
        val card = tip.createView(MessageKey.ANYCON_VOTING_NOTICE, CardContext(home, CardBuilder()))
        card.action.invoke(null, null)
        (koin.get<VotingRepository>() as VotingRepositoryImpl).tipState.value = Decision.DISMISSED
        val prefs = tip.prefs
        idleUntil { prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false) }

        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
    }

    /**
     * Back on a list screen that a tile of the sheet shows on the home screen (the bulk icon editor, the vote) leaves it
     * for the home, which lists the apps, and the home screen stays.
     */
    @Test
    @Config(application = WithVote::class)
    fun backOnTheBulkEditorAndOnTheVoteGoesHomeAndTheHomeScreenStays() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { GlobalContext.get().get<VotingRepository>().anyconCount > 0 }
        val editor = openIconsSheet()
        val search = GlobalContext.get().get<SearchScreen>()
        val apps = { search.items.mapNotNull { ((it as? ListRow)?.item as? AppEntry)?.title } }
        for ((tile, screen) in listOf(R.string.edit_icons_individually to BulkIconEditor::class, R.string.voting_tip_description to VotingScreen::class)) {
            idleUntil { SheetRows.sheet() != null && SheetRows.row(editor.getString(tile)) != null }
            SheetRows.click(editor.getString(tile))
            idleUntil { screen.isInstance(search.currentScreen) }
            home.onBackPressedDispatcher.onBackPressed()

            assertEquals(ScreenType.HOME, search.getCurrentScreen())
            idleUntil { apps() == listOf("Mail", "Maps", "Notes") }
            assertEquals(listOf("Mail", "Maps", "Notes"), apps())
            assertFalse(home.isFinishing)
            editor.findViewById<View>(R.id.button_icon_pack).performClick()
        }
    }
}
