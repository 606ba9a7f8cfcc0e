package dralalio.launcher.analytics

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.ActivityTask
import app.core.ScreenType
import app.core.SearchScreen
import app.core.ServerHosts
import app.core.TaskRunner
import app.core.WorkName
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.analytics.consent.PrivacyConsentStartTest
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.savesystem.Database
import dralalio.launcher.savesystem.DatabaseStartTest
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Usage tracking in the started program: the screen sessions are recorded from the start, and the weekly usage report
 * that the wellbeing initiative's "Count me in" schedules carries them to the backend; without the opt-in no report goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UsageReportStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppStart.reset()
        WorkManagerImpl.getInstance()?.run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
        System.clearProperty(ServerHosts.PROPERTY)
    }

    /** WorkManager of this test's context (the one an earlier test class made outlives it), on its own thread. */
    private fun ownWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** Runs the main looper (its clock going on) until [done] holds, at least once. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            if (done()) return
        }
    }

    private fun screen(action: String) {
        context.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen sessions stored (type 1 rows of the Activity table): start and duration. */
    private fun sessions(database: Database): List<Pair<Long, Long>> =
        database.query("SELECT start_time, duration FROM Activity WHERE type = 1 ORDER BY start_time", null).use {
            generateSequence { if (it.moveToNext()) it.getLong(0) to it.getLong(1) else null }.toList()
        }

    /** The phone unlocked, used for [seconds], and its screen turned off; waits until the session is stored. */
    private fun useThePhoneFor(seconds: Long) {
        val stored = sessions(GlobalContext.get().get()).size
        screen(Intent.ACTION_USER_PRESENT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        screen(Intent.ACTION_SCREEN_OFF)
        idleUntil { sessions(GlobalContext.get().get()).size > stored }
    }

    private fun work(name: WorkName): WorkInfo? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(name.workTag).get().singleOrNull()

    /** The wellbeing initiative's page, from the home screen's settings (advanced, privacy settings, its tile). */
    private fun openWellbeingPage(home: HomeActivity) {
        PrivacyConsentStartTest.openPrivacySettings(home)
        SheetRows.click(context.getString(R.string.digital_wellbeing_initiative))
    }

    @Test
    fun screenSessionsAreRecordedFromTheStartAndKeptAfterARestart() {
        val started = System.currentTimeMillis()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The screen goes off before any unlock: no session ran.
        screen(Intent.ACTION_SCREEN_OFF)
        useThePhoneFor(40)
        useThePhoneFor(95)
        useThePhoneFor(15)
        val kept = sessions(DatabaseStartTest.restart(Database::class.java))
        // Each lasts its time of use (the shared clock may go on a little for other work meanwhile).
        assertEquals(listOf(40L, 95L, 15L), kept.map { it.second / 1000 })
        // Each starts at its unlock, none at 0 (1970).
        assertTrue(kept.toString(), kept.all { it.first >= started })
    }

    @Test
    fun countMeInSchedulesTheWeeklyReportWithTheSessionsUntilTheOptInIsTurnedOff() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            ownWorkManager()
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            useThePhoneFor(40)
            openWellbeingPage(home)
            SheetRows.click(context.getString(R.string.button_count_me_in))
            idleUntil { servers.usageReports.isNotEmpty() }
            val activities = servers.usageReports.single()["activities"].toString()
            assertTrue(activities, activities.contains("\"type\":1"))
            // The weekly work waits for its next week.
            idleUntil { work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)?.state == WorkInfo.State.ENQUEUED }
            assertEquals(WorkInfo.State.ENQUEUED, work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)?.state)
            // Turned off on the page again (its disable button): the weekly report is cancelled.
            openWellbeingPage(home)
            SheetRows.click(context.getString(R.string.button_disable))
            idleUntil { work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)?.state == WorkInfo.State.CANCELLED }
            assertEquals(WorkInfo.State.CANCELLED, work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)?.state)
        }
    }

    @Test
    fun afterNoThanksNotEvenTheTypedReportIsSent() {
        BackendStandIn.start(File("target/test-served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            ownWorkManager()
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            openWellbeingPage(home)
            SheetRows.click(context.getString(R.string.button_no_thanks))
            idleUntil { SheetRows.sheet() == null }
            // The user opens the home screen's search, types /upload_usage_report and confirms it.
            val search = GlobalContext.get().get<SearchScreen>()
            idleUntil { search.logSearchOpened(3); search.getCurrentScreen() == ScreenType.SEARCH }
            TaskRunner(4, ActivityTask("/upload_usage_report", home, search, null, null)).run()
            val confirm = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing &&
                it.findViewById<TextView>(R.id.content_text_view)?.text?.toString() == "/upload_usage_report" } }
            idleUntil { confirm() != null }
            confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { work(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME)?.state?.isFinished == true }
            assertEquals(WorkInfo.State.FAILED, work(WorkName.USAGE_REPORT_UPLOAD_ONE_TIME)?.state)
            assertEquals(null, work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY))
            assertTrue(servers.usageReports.isEmpty())
        }
    }

    @Test
    fun aReportTheBackendDoesNotTakeIsTriedAgainFromTheSameStart() {
        // No backend answers (the servers' root names a closed port).
        System.setProperty(ServerHosts.PROPERTY, "http://127.0.0.1:9")
        ownWorkManager()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        openWellbeingPage(home)
        SheetRows.click(context.getString(R.string.button_count_me_in))
        idleUntil { work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)?.let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } == true }
        val info = work(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY)!!
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, info.runAttemptCount)
        // The next report starts where this one did.
        assertFalse(GlobalContext.get().get<SharedPreferences>().contains("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME"))
    }
}
