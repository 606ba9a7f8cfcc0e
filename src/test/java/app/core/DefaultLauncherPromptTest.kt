/*
 * Tests DefaultLauncherPrompt against a real Robolectric Activity and a stub
 * DefaultLauncherHelper. The activity's shadow records the intents that the prompt starts.
 * isDralalioDefaultLauncher returns the flag given to prompt(), while updateShouldPrompt returns
 * its own argument, whose name hides that flag.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import dralalio.launcher.R
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The set-as-default prompt: its state comes from the launcher helper; home settings open only while not default. */
@RunWith(RobolectricTestRunner::class)
class DefaultLauncherPromptTest {
    /**
     * Built and set up once per test instance. Its shadow queues every activity started from it,
     * and nextStartedActivity takes them off in order.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun prompt(isDefault: Boolean) = DefaultLauncherPrompt(activity, CoroutineScope(Dispatchers.Unconfined), AppConfig2(),
        object : DefaultLauncherHelper {
            override suspend fun updateShouldPrompt(isDefault: Boolean) = isDefault
            override suspend fun isDralalioDefaultLauncher() = isDefault
        })

    @Test
    fun stateIsResumedThroughItsFrame() {
        // The frame is driven directly with a null result, and each call is expected to give back
        // the flag that its prompt was built with.
        assertEquals(true, ResumableContinuation(prompt(true), null).invokeSuspend(null))
        assertEquals(false, ResumableContinuation(prompt(false), null).invokeSuspend(null))
    }

    @Test
    fun homeSettingsOpenOnlyWhileNotDefault() = runBlocking {
        assertEquals(false, prompt(true).openHomeSettings(null, true))
        // Null here means the prompt started no activity while it was the default.
        assertNull(shadowOf(activity).nextStartedActivity)

        assertEquals(true, prompt(false).openHomeSettings(null, true))
        // While not the default, the prompt reports true and opens the system's home settings.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun downloadLinkOpensTheStorePage() {
        // A plain View stands in for the clicked view. The started intent should view the store
        // link from the string resources.
        prompt(true).openDownloadLink(View(activity))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(R.string.play_store_link), started.dataString)
    }
}
