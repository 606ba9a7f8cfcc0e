package dralalio.launcher.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.ReportHandler
import app.core.SettingsLauncher
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.settings.SettingsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The shared dialogs and sheets as other parts' jobs open them from the started program: each button's listener gets
 * the dialog as it takes it (a sheet page's buttons an OptionsDialog, a dialog's a ToggleTarget), and the screen
 * tracker's questions (ScreenTracker.loadScreenConfig) show their page or dialog and answer with its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class SharedDialogJobsTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theHelpPagesSendEmailButtonSendsTheMail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        SettingsLauncher().openSettings(home, null, SettingsScreen.HELP_AND_FEEDBACK)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // The help page's last row opens the contact page (HelpDialogBuilder 4); its button sends the e-mail.
        val rows = settings.navigator.adapter.content.rows
        val position = rows.indexOfFirst { it.key == "KEY_HELP_4" }
        settings.navigator.recyclerView.scrollToPosition(position)
        idle()
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        SheetRows.awaitSheet()
        SheetRows.clickPositive()
        val sent = sharedIntent()
        assertEquals(settings.getString(R.string.mail_subject, "1.16.16"), sent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun thePurchaseProblemReportAsksItsQuestionsAndWritesTheMail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val reporter = GlobalContext.get().get<ReportHandler>(ReportHandler::class)
        GlobalScope.launch(Dispatchers.Main) { reporter.reportAttachFailure(home, null, null, View(home)) }
        // Several Google accounts? Yes (a sheet page); treat them as one? Yes (a dialog); then the contact page.
        SheetRows.awaitSheet()
        SheetRows.clickPositive()
        click(nextDialog(null), DialogInterface.BUTTON_POSITIVE)
        SheetRows.awaitSheet()
        SheetRows.clickPositive()
        val sent = sharedIntent()
        assertEquals("Problem with attaching purchase", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("I'm facing a problem when attaching a purchase"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(dialog: Dialog, which: Int): Dialog {
        assertTrue(dialog.isShowing)
        (dialog as AlertDialog).getButton(which).performClick()
        idle()
        return dialog
    }

    /** The dialog shown after [before], once the work behind it (off the main thread too) has shown it. */
    private fun nextDialog(before: Dialog?): Dialog {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val latest = ShadowDialog.getLatestDialog()
            if (latest != null && latest !== before && latest.isShowing) return latest
            Thread.sleep(10)
        }
        throw AssertionError("no dialog shown after $before")
    }

    /** The message that the share sheet was asked to send. */
    private fun sharedIntent(): Intent {
        var started: Intent? = null
        for (i in 0 until 200) {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        @Suppress("DEPRECATION")
        return started.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
