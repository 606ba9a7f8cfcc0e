/*
 * Starts Koin with a ScreenNavigator binding before each test and stops it afterwards, so code
 * reached through the step can resolve one. The test builds a LauncherContext over a private
 * preferences file, records every call made to its account listeners and wraps it in an
 * EmailVerifier. It then invokes a PaywallStepCoroutine of kind 1 with a ToggleTarget and a plain
 * View inside runBlocking.
 */
package app.core

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.niagarald.LauncherContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The account dialogs' sign-out button ends the session and tells the account's listeners it was no error. */
@RunWith(RobolectricTestRunner::class)
class PaywallStepCoroutineTest {
    @Before
    fun start() {
        // Koin's global context holds this binding, and stop below clears it so that each test
        // starts from a fresh context.
        startKoin { modules(module { single<ScreenNavigator> { object : ScreenNavigator {} } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun signOutButtonEndsTheSession() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val account = LauncherContext(null, null, null, null, null, context,
            context.getSharedPreferences("account", Context.MODE_PRIVATE), null, null, null, null, null)
        val told = mutableListOf<Pair<Failure2?, Boolean>>()
        // Each call is recorded as a pair of the session passed and the error flag.
        account.accountListeners.add(AccountChangeListener { session, fromError -> told += session to fromError })
        val verifier = EmailVerifier(context, null, null, account, null, null, null, null, null, null)

        PaywallStepCoroutine(verifier, null, 1)(ToggleTarget(ThemedContext(context, 0)), View(context))

        assertNull(account.session)
        // Exactly one call is expected, with a null session and a false flag; a second
        // notification would fail this equality.
        assertEquals(listOf<Pair<Failure2?, Boolean>>(null to false), told)
    }
}
