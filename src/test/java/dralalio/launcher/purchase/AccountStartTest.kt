/*
 * Runs the started launcher under Robolectric against a local BackendStandIn server and checks two
 * account jobs: accepting an invite reward and the refused resend of a verification mail. Before
 * each test the server starts and ServerHosts.PROPERTY points the code at its base; signIn then
 * builds the home screen and hands the account a session, which the calls carry to the server.
 * After each test the property is cleared, the server closed and AppStart reset.
 */
package dralalio.launcher.purchase

import android.content.DialogInterface
import android.os.Looper
import app.core.Failure2
import app.core.ProPurchaseController
import app.core.RestorePurchasesCoroutine
import app.core.ServerHosts
import app.core.SettingsChangeEvent
import app.core.SettingsRepository
import app.core.rewardAccept
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.UUID

/** The account's jobs in the started program, against the backend stand-in: invite rewards and e-mail verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class AccountStartTest {
    /**
     * Set in start before every test and closed in stop, so each test gets its own server.
     */
    private lateinit var servers: BackendStandIn

    @Before
    fun start() {
        servers = BackendStandIn.start(File("target/test-served"))
        // Set before any test builds the home screen, so every backend call in the test reaches
        // this server.
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        // Cleared so a later test without the server does not use this closed server's base.
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
        AppStart.reset()
    }

    /**
     * Builds the home screen, takes the container's LauncherContext and gives it a session with
     * the flags that, in AccountAlertsStartTest, remove the Pro-issue alert.
     */
    private fun signIn(): LauncherContext {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val account = GlobalContext.get().get<LauncherContext>()
        // The session a finished sign-in gives (SuspendBlock 22 hands it to the account the same way).
        LauncherContext.onFailure(account, Failure2(UUID.randomUUID(), "me@mail.example", "session-1",
            SettingsChangeEvent(true, false, false), null))
        return account
    }

    @Test
    fun acceptingAnInviteRewardAppliesItsDaysAtTheBackend() {
        val account = signIn()
        val controller = GlobalContext.get().get<ProPurchaseController>()
        // The server keys invite rewards by this value, so granting and reading both use it.
        val device = GlobalContext.get().get<SettingsRepository>().readSecondaryFlag()
        servers.grantInviteReward(device, 30)
        // The days an accepted invite gave this device, as the backend tells them.
        val summary = runBlocking { rewardAccept(controller.offerStoreRef, account.session) }
        // The server granted 30 days above, so the first query reports all 30.
        assertEquals(30, summary.days)
        // Launched in MainScope so acceptReward runs on the main looper, where its confirmation
        // dialog is shown.
        val accepting = MainScope().launch { controller.acceptReward(summary, account.currentAccount(), false) }
        // Runs the queued main-thread work so the dialog exists before the latest dialog is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        // The user confirms the reward in the controller's question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Up to 200 rounds of idling and 10 ms of real sleep, ending early once the job is done.
        for (i in 0 until 200) {
            if (!accepting.isActive) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(accepting.isActive)
        assertEquals(30, servers.appliedRewardDays[device])
        // A second query after acceptance reports 0 days: the reward is used up.
        assertEquals(0, runBlocking { rewardAccept(controller.offerStoreRef, account.session) }.days)
    }

    @Test
    fun aVerificationMailThatTheBackendRefusesEndsInTheCodesVerificationError() {
        signIn()
        val controller = GlobalContext.get().get<ProPurchaseController>()
        // The controller's "send the verification mail again" (RestorePurchasesCoroutine 1): none was asked for before,
        // so the backend refuses it.
        try {
            // runBlocking rethrows the VeException from the coroutine, so the catch below sees it.
            runBlocking { RestorePurchasesCoroutine(controller, 1)(this) }
            // fail throws an AssertionError, not a VeException, so the catch does not swallow it.
            fail("the refused verification passed")
        } catch (e: VeException) {
            assertEquals(3, e.code)
            assertFalse(e.isRetryable)
        }
        // The refused request left no mail recorded for the signed-in address.
        assertEquals(null, servers.verificationMails["me@mail.example"])
    }
}
