package app.core

/**
 * The types that IconLoadBlock's edit (kind 6) and settings (kind 24) blocks take. No file makes them
 * or shows their work, so they carry nothing and do nothing (guesses: BRIEF decision 5, BRIEF2
 * decision 10).
 */

/** An edit of the item that an ItemEditor edits (IconLoadBlock 6). */
class EditRequest

/** What runs once an edit is applied (IconLoadBlock 6 gives kind 2); nothing is shown to run. */
class EditCallback(@JvmField val kind: Int) : Function0<kotlin.Unit> {
    override fun invoke() {}
}

/** Applies edits to items (IconLoadBlock 6). */
object ItemActions {
    /** Applies [request] to [target], then runs [callback]: no edit's effect is shown, so only the callback runs. */
    @JvmStatic
    fun apply(target: Any?, request: EditRequest, callback: EditCallback) {
        callback.invoke()
    }
}

/** The settings that a settings change applies to (IconLoadBlock 24). */
class SettingsTarget

/** A change of settings (IconLoadBlock 24): applied to a target by BatchSettings.apply. */
class SettingsChange
