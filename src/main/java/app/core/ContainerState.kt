package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the accessibility disclosure stands: its intro shown, or passed on to the container once the
 * user goes on. DisclosureState waits for it to leave the intro.
 */
class ContainerState {
    enum class State { Intro, Container }

    @JvmField val state = MutableStateFlow(State.Intro)

    /**
     * Shows the disclosure dialog (LauncherQueries 0; variant 1 the tip's, 2 the settings') and waits for its answer:
     * Understood goes on to the container and is ACCEPTED, Keep disabled is DISMISSED, closing it IGNORED.
     */
    suspend fun show(variant: Int): Decision {
        val button = DialogDispatcher().awaitResult(LauncherQueries(variant, 0)).button
        if (button == ButtonType.POSITIVE) state.value = State.Container
        return when (button) {
            ButtonType.POSITIVE -> Decision.ACCEPTED
            ButtonType.NEGATIVE -> Decision.DISMISSED
            else -> Decision.IGNORED
        }
    }
}
