package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the accessibility disclosure stands: its intro shown, or passed on to the container once the
 * user goes on. DisclosureState waits for it to leave the intro.
 */
class ContainerState {
    enum class State { Intro, Container }

    @JvmField val state = MutableStateFlow(State.Intro)
}
