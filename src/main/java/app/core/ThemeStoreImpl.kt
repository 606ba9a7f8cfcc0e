package app.core

/** The theme store that sets up a new configuration: [scheduleSetup] queues the setup step and runs it. */
open class ThemeStoreImpl {
    open fun scheduleSetup(action: IndexedUpdate) {
        action.run()
    }
}
