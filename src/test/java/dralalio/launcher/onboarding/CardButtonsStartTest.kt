package dralalio.launcher.onboarding

import android.app.AlertDialog
import android.content.DialogInterface
import app.core.MessageKey
import app.core.ServerHosts
import app.core.VotingTipPresenter
import dralalio.launcher.AppStart
import dralalio.launcher.icon.IconVotingStartTest
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The buttons of the home's other message cards (vote, media prompt, notification batch, usage breaker), each tapped. */
@RunWith(RobolectricTestRunner::class)
class CardButtonsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    /** The backend stand-in that the vote's test started (IconVotingStartTest.WithVote), closed after it. */
    @After
    fun closeBackend() {
        IconVotingStartTest.backend?.close()
        IconVotingStartTest.backend = null
        System.clearProperty(ServerHosts.PROPERTY)
    }

    /** Issue 70: with the stand-in's vote, the voting card's Learn more asks the tip's question; Dismiss dismisses it. */
    @Test
    @Config(application = IconVotingStartTest.WithVote::class)
    fun theVotingCardsLearnMoreShowsTheTipsDialogWhoseDismissRemovesTheCard() {
        val home = TipButtonsStartTest.startHome().get()
        TipButtonsStartTest.card(home, MessageKey.ANYCON_VOTING_NOTICE).button.performClick()
        val dialog = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .firstOrNull { it.isShowing && shadowOf(it).title?.toString() == "Icon voting · Now live" } }
        idleUntil { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { TipButtonsStartTest.cardIndex(MessageKey.ANYCON_VOTING_NOTICE) < 0 }
        val prefs = GlobalContext.get().get<VotingTipPresenter>().prefs
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
        assertEquals(-1, TipButtonsStartTest.cardIndex(MessageKey.ANYCON_VOTING_NOTICE))
    }
}
