package app.core

/**
 * An action that a screen host runs for a screen or its settings (kind 0: contact search was
 * enabled; kind 14: the lock screen action of the home features screen). No file shows a kind's
 * work beyond handing the action to its host, which runs it as a Runnable or, as a function, on the
 * screen it opens (BatchSettings.update).
 */
class ScreenAction(val target: Any?, val kind: Int) : Runnable, ActionFunction {
    constructor(kind: Int, target: Any?) : this(target, kind)

    override fun run() {
    }

    override fun invoke(argument: Any?): Any? {
        run()
        return Unit
    }
}
