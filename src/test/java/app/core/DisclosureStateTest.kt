package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The accessibility disclosure: an action waits for acceptance, which is stored once and told to the listeners. */
@RunWith(RobolectricTestRunner::class)
class DisclosureStateTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("disclosure-test", Context.MODE_PRIVATE)
    private val key = "dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED"

    @Test
    fun actionWaitsForTheContainerThenRunsWithoutAskingAgain() = runBlocking {
        val container = ContainerState()
        val state = DisclosureState(preferences, container)
        var refreshed = 0
        state.listeners.add(object : DisclosureListener {
            override fun refresh() {
                refreshed++
            }
        })
        var runs = 0
        val first = async(start = CoroutineStart.UNDISPATCHED) { state.runWhenDisclosureAccepted { runs++ } }
        // Still in the intro: nothing is stored and the action waits.
        assertEquals(0, runs)
        assertFalse(preferences.getBoolean(key, false))

        container.state.value = ContainerState.State.Container
        first.await()
        assertEquals(1, runs)
        assertEquals(1, refreshed)
        assertTrue(preferences.getBoolean(key, false))

        // Accepted once: a later action runs at once, whatever the container shows.
        container.state.value = ContainerState.State.Intro
        state.runWhenDisclosureAccepted { runs++ }
        assertEquals(2, runs)
        assertEquals(1, refreshed)
    }
}
