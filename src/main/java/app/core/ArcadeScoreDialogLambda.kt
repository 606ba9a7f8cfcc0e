package app.core

/**
 * The end of an arcade game (WidgetActionHandler2 0): shows the score dialog (ActionTask2's score dialog: the new best,
 * or the score and the best so far, with [message] below) and waits until it is closed.
 */
class ArcadeScoreDialogLambda(
    @JvmField val isNewHighScore: Boolean,
    @JvmField val game: ArcadeGame,
    @JvmField val score: Int,
    @JvmField val message: String,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        if (label == 0) {
            label = 1
            val value = callSuspending(this) {
                DialogDispatcher().awaitResult(ActionTask2(isNewHighScore, ScoreFormatter(), score, message))
            }
            if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return value
        }
        return kotlin.Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        ArcadeScoreDialogLambda(isNewHighScore, game, score, message, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as ArcadeScoreDialogLambda).invokeSuspend(kotlin.Unit)
}
