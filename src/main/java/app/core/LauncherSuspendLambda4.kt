package app.core

import dralalio.launcher.R

/**
 * The end of an arcade game (WidgetActionHandler2 0): shows the score dialog (ActionTask2's score dialog: the new best,
 * or the score and the best so far, with [message] below) and waits until it is closed.
 */
class LauncherSuspendLambda4(
    @JvmField val isNewHighScore: Boolean,
    @JvmField val game: ArcadeGame,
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

    /**
     * ActionTask2's score dialog (its kind 0) with the same texts: that class's other kinds (a widget request, a colour
     * mode sheet) keep it out of the start's cycle, so the block fills the dialog itself until ActionTask2 compiles.
     */
    private fun fill(dialog: DialogBuilder) {
        val context = dialog.context
        val formatted = ScoreFormatter.format(score)
        if (isNewHighScore) {
            dialog.setTitle(CardLayoutFactory.buildMessage(context, R.string.concatenation_space, 0,
                R.string.arcade_game_dialog_new_high_score_title, formatted, null, 18))
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.arcade_game_dialog_new_high_score_button),
                null, false, false, null, 126)
        } else {
            val subtitle = context.getString(R.string.arcade_game_dialog_no_new_high_score_title, score)
            dialog.setTitle(CardLayoutFactory.buildMessage(context, R.string.concatenation_space, 0, 0, formatted, subtitle, 6))
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 126)
        }
        DialogBuilder.setMessage(dialog, message, 6)
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        LauncherSuspendLambda4(isNewHighScore, game, score, message, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as LauncherSuspendLambda4).invokeSuspend(kotlin.Unit)
}
