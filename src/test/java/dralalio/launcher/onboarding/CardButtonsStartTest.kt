/*
 * Taps the buttons of four of the home's message cards under Robolectric: the icon vote, the media
 * section's nearby-devices prompt, the notification batch and the usage breaker's missing
 * notification permission. It then checks the dialog, permission request or started activity that
 * each tap leads to. Each test starts the home through TipButtonsStartTest's helpers and reaches
 * shared objects through the Koin global context. Work that does not finish within the click is
 * waited for with idleUntil. Two @After methods undo process-wide state: AppStart, and the server
 * that WithVote starts together with the ServerHosts property pointing at it.
 */
package dralalio.launcher.onboarding

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import app.core.AppEntry
import app.core.BillingRepositoryImpl
import app.core.LauncherModel
import app.core.ListRow
import app.core.MediaSectionHearingAids
import app.core.MessageKey
import app.core.PurchasedState
import app.core.SearchScreen
import app.core.ServerHosts
import app.core.UsageBreakerNotifier2
import app.core.UsageBreakerTrigger
import app.core.VotingTipPresenter
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.icon.IconVotingStartTest
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.onboarding.TipButtonsStartTest.Companion.card
import dralalio.launcher.onboarding.TipButtonsStartTest.Companion.cardIndex
import dralalio.launcher.onboarding.TipButtonsStartTest.Companion.startHome
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/** The buttons of the home's other message cards (vote, media prompt, notification batch, usage breaker), each tapped. */
@RunWith(RobolectricTestRunner::class)
class CardButtonsStartTest {

    @After
    fun tearDown() {
        // Runs after every test, whatever application it was configured with, so one test's
        // started home does not carry into the next.
        AppStart.reset()
    }

    /** The backend stand-in that the vote's test started (IconVotingStartTest.WithVote), closed after it. */
    @After
    fun closeBackend() {
        // The backend is null in tests not configured with WithVote, and the ?. call then does
        // nothing; nulling the field and clearing the property keep later tests from reaching a
        // closed server.
        IconVotingStartTest.backend?.close()
        IconVotingStartTest.backend = null
        System.clearProperty(ServerHosts.PROPERTY)
    }

    /** With the stand-in's vote, the voting card's Learn more asks the tip's question; Dismiss dismisses it. */
    @Test
    @Config(application = IconVotingStartTest.WithVote::class)
    fun theVotingCardsLearnMoreShowsTheTipsDialogWhoseDismissRemovesTheCard() {
        val home = TipButtonsStartTest.startHome().get()
        TipButtonsStartTest.card(home, MessageKey.ANYCON_VOTING_NOTICE).button.performClick()
        // A lambda rather than a value: the dialog only appears after the click's work runs, so it
        // is looked up again on each poll, matching a showing AlertDialog with exactly this title.
        val dialog = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .firstOrNull { it.isShowing && shadowOf(it).title?.toString() == "Icon voting · Now live" } }
        idleUntil { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { TipButtonsStartTest.cardIndex(MessageKey.ANYCON_VOTING_NOTICE) < 0 }
        // The dismissal is read from the presenter's own prefs, so the check holds whichever
        // preferences file that object uses.
        val prefs = GlobalContext.get().get<VotingTipPresenter>().prefs
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
        assertEquals(-1, TipButtonsStartTest.cardIndex(MessageKey.ANYCON_VOTING_NOTICE))
    }

    /** Pro's media section holding an app, the nearby devices not granted: its prompt's card, whose More asks for them. */
    @Test
    @Config(application = InstalledApps.Application::class)
    fun theMediaSectionsNearbyDevicesPromptShowsAndItsMoreAsksForThem() {
        val home = startHome().get()
        val koin = GlobalContext.get()
        // The section (made at the start), its list holding an app.
        koin.get<MediaSectionHearingAids>()
        // A lambda because the search screen fills its items after the start; the first ListRow
        // wrapping an AppEntry is the app added to the model next.
        val app = { koin.get<SearchScreen>().items.firstNotNullOfOrNull { (it as? ListRow)?.item as? AppEntry } }
        idleUntil { app() != null }
        koin.get<LauncherModel>().items.add(app())
        // Reporting PurchasedState makes the app Pro, which together with the app in the list is
        // the condition the test's doc gives for the prompt's card.
        koin.get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        val holder = card(home, MessageKey.MEDIA_SECTION_PERMISSION_PROMPT)
        assertEquals(home.getString(R.string.dialog_permission_required_nearby_devices_music),
            holder.itemView.findViewById<TextView>(R.id.content_text_view).text.toString())
        assertEquals(home.getString(R.string.button_more), holder.button.text.toString())
        holder.button.performClick()
        // The request is made after the click's work runs, so it is awaited before checking that
        // BLUETOOTH_CONNECT alone was asked for.
        idleUntil { shadowOf(home).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), shadowOf(home).lastRequestedPermission.requestedPermissions)
    }

    /** Batching on at the batch time (its summary posted): the batch card's Show opens the batched notifications. */
    @Test
    @Config(application = InstalledApps.Application::class)
    fun theBatchCardsShowOpensTheBatchedNotifications() {
        val context = RuntimeEnvironment.getApplication()
        // Notification access and batching are both set before startHome, so the home's start
        // already sees the listener enabled and batching on.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, NotificationListener::class.java).flattenToString())
        GlobalContext.get().get<SharedPreferences>().edit()
            .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        val home = startHome().get()
        try {
            // Connecting the service by hand sets the listener's static instance and callback,
            // which the finally block clears so later tests do not see this listener.
            val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
            listener.onListenerConnected()
            listener.cleaner.postSummary(null, false, false)
            card(home, MessageKey.NOTIFICATION_BATCH_ARRIVED).button.performClick()
            var started: android.content.Intent? = null
            // nextStartedActivity removes the intent it returns, so it is kept in started on the
            // poll that finds it rather than read a second time.
            idleUntil { started = shadowOf(context).nextStartedActivity; started != null }
            assertEquals(ComponentName(context, BatchedNotificationsActivity::class.java), started?.component)
        } finally {
            NotificationListener.callback = null
            NotificationListener.instance = null
        }
    }

    /** A break notified without the notification permission: the card's tap asks for it; granted, the card leaves. */
    @Test
    @Config(application = InstalledApps.Application::class)
    fun theUsageBreakersNoNotificationsCardAsksForThePermissionAndLeavesOnceGranted() {
        val home = startHome().get()
        // The breaker's notification of a minute's use of Mail, as it posts it.
        runBlocking {
            // (60_000L shl 1) or 1L evaluates to 120_001; runBlocking makes the post finish before
            // the card is looked up.
            GlobalContext.get().get<UsageBreakerNotifier2>()
                .postUsageBreaker(UsageBreakerTrigger((60_000L shl 1) or 1L, listOf("org.example.mail")), false)
        }
        card(home, MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS).button.performClick()
        idleUntil { shadowOf(home).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions)
        // Robolectric does not answer permission requests, so the grant is set on the
        // application's shadow and the result is delivered to the activity by hand before the
        // card's removal is awaited.
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.onRequestPermissionsResult(0, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleUntil { cardIndex(MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS) < 0 }
        assertEquals(-1, cardIndex(MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS))
    }
}
