package app.core

/** An action that may only run once the accessibility disclosure is accepted (DisclosureState.runWhenDisclosureAccepted). */
fun interface DisclosureAction {
    suspend fun run()
}
