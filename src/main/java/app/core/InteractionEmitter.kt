package app.core

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Compose's MutableInteractionSource under the app's name (BRIEF decision 3): the source a composable remembers
 * (ReactiveLambda), that the scroll node (ViewStateController) and the focus handling (FunctionReferenceAdapter) are
 * given, and that emits the interactions its callers hand it (DialogAction 2, DialogContinuation's completion). It hands
 * everything on to the library's own source.
 */
open class InteractionEmitter : MutableInteractionSource by MutableInteractionSource() {

    /** Emits the interaction without suspending; anything that is no Interaction emits nothing. */
    fun handle(interaction: Any?): Boolean = interaction is Interaction && tryEmit(interaction)

    /** A finished job's closing interaction (DialogContinuation's completion handler), emitted as handle does. */
    fun handleError(interaction: Any?): Boolean = handle(interaction)

    /** An interaction source as DelayedAssignCoroutine names it: run emits the interaction, suspending until it is taken. */
    interface TimerItem : MutableInteractionSource {
        suspend fun run(interaction: Any?) {
            if (interaction is Interaction) emit(interaction)
        }
    }
}
