package dralalio.launcher.onboarding

import dralalio.launcher.AppStart
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The buttons of the home's other message cards (vote, media prompt, notification batch, usage breaker), each tapped. */
@RunWith(RobolectricTestRunner::class)
class CardButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }
}
