package app.core

import dralalio.launcher.R

/**
 * The end of an arcade round (WidgetActionHandler2 0): shows the round's result (the new best, or the score against
 * the best, and message) and waits until it is closed. ActionTask2 0 builds the same dialog, but that class's other
 * roles keep it out of the start's cycle, so this block fills the dialog itself.
 */
class LauncherSuspendLambda4(
    @JvmField val isNewHighScore: Boolean,
    @JvmField val game: ArcadeGameController,
    @JvmField val score: Int,
    @JvmField val message: String,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        ResultHolder.throwIfFailed(result)
        if (label == 0) {
            label = 1
            val value = callSuspending(this) { DialogDispatcher().awaitResult(::fill) }
            if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return value
        }
        return kotlin.Unit
    }

    private fun fill(dialog: DialogBuilder) {
        val context = dialog.context
        dialog.setTitle(
            if (isNewHighScore) context.getText(R.string.arcade_game_dialog_new_high_score_title)
            else context.getString(R.string.arcade_game_dialog_no_new_high_score_title, score)
        )
        DialogBuilder.setMessage(dialog, message, 6)
        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 126)
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        LauncherSuspendLambda4(isNewHighScore, game, score, message, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as LauncherSuspendLambda4).invokeSuspend(kotlin.Unit)
}
