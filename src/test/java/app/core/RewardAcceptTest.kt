/*
 * Runs RewardApi's accept path against a local backend server started for each test, with
 * ServerHosts.PROPERTY pointing the client at it. The first test grants 30 days under this
 * device's key, reads them back, and accepts them through AcceptRewardsSuspend. It then checks
 * that the backend recorded the days and that account listeners were told once. The second test
 * closes the server first and expects the accept to fail with a RewardAcceptException caused by a
 * ServerConnectionException.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/** Licence-extension rewards at the backend stand-in: this device's unapplied days, and accepting them. */
@RunWith(RobolectricTestRunner::class)
class RewardAcceptTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("rewards", Context.MODE_PRIVATE)
    private val settings = SettingsRepository(context, preferences)
    private val account = LauncherContext(null, null, null, null, null, context, preferences, null, null, null, null, null)
    private val api = RewardApi(context, BackendClient(), settings, BillingRepositoryImpl(), account)
    private val session = Failure2(UUID.randomUUID(), "me@mail.example", "session-1", SettingsChangeEvent(false, false, false), null)
    private lateinit var servers: BackendStandIn

    @Before
    fun start() {
        servers = BackendStandIn.start(File("target/test-served"))
        // Set only after the server has started, so that the client reads that server's base
        // address.
        System.setProperty(ServerHosts.PROPERTY, servers.base)
    }

    @After
    fun stop() {
        // Cleared before closing, so that the property does not keep pointing later code at a
        // closed server.
        System.clearProperty(ServerHosts.PROPERTY)
        servers.close()
    }

    @Test
    fun acceptingAppliesTheDevicesRewardsAndReadsTheAccountAgain() = runBlocking {
        val told = mutableListOf<Pair<Failure2?, Boolean>>()
        account.accountListeners.add(AccountChangeListener { session, fromError -> told += session to fromError })
        // The value read here is the key the backend stores the grant under and later counts the
        // applied days by.
        val device = settings.readSecondaryFlag()
        servers.grantInviteReward(device, 30)

        // With no session, rewardAccept still reports the 30 unapplied days.
        assertEquals(30, rewardAccept(api, null).days)
        // Invoked with the runBlocking scope as its argument; it applies the rewards and has the
        // account read again.
        AcceptRewardsSuspend(api, session)(this)

        // After the accept, nothing is left unapplied, and the backend counts all 30 days as
        // applied to this device.
        assertEquals(0, rewardAccept(api, session).days)
        assertEquals(30, servers.appliedRewardDays[device])
        // Exactly one listener call is expected, with a null session and fromError false.
        assertEquals(listOf<Pair<Failure2?, Boolean>>(null to false), told)
    }

    @Test
    fun anUnreachableServerFailsTheAccept() = runBlocking {
        // Closing the server before the call makes the connection fail, and that failure must
        // arrive as the cause.
        servers.close()
        try {
            AcceptRewardsSuspend(api, session)(this)
            fail("accepted without a server")
        } catch (e: RewardAcceptException) {
            assertTrue(e.cause is ServerConnectionException)
        }
    }
}
