package app.core

import kotlin.Unit
import dralalio.launcher.text.AppSettings
import dralalio.launcher.text.FontLoader
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The font dialogs' positive buttons' work (EnqueueTask launches it in the presenter's scope): kind
 * 0 picks a font file of the user's and imports it (AppSettings.pickCustomFont); kind 1 applies the
 * Niagara Pro font (font type 3 of the font service).
 */
class ViewRunnable(
    @JvmField val presenter: AppSettings,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        if (kind == 0) {
            if (label == 0) {
                label = 1
                val value = callSuspending(this) { presenter.pickCustomFont() }
                if (value === COROUTINE_SUSPENDED) return value
            }
            return Unit
        }
        (presenter.view as FontLoader).setFontType(3)
        presenter.updateRatePromptProbability()
        return Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ViewRunnable(presenter, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as ViewRunnable).invokeSuspend(Unit)
}
