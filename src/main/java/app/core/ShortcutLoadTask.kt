/*
 * A two-argument suspend block: invoke makes a fresh task for the given completion, ignores the
 * scope argument and runs the body once with Unit.
 */
package app.core

/** Loads the shortcut picker's entries (kind 1): the activities that make shortcuts. */
class ShortcutLoadTask(
    @JvmField val model: ShortcutPickerModel,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * The resumed result goes through AppUtils.throwIfFailed before the factory's entries are
     * read.
     */
    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        return model.shortcutFactory.entries()
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ShortcutLoadTask(model, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as ShortcutLoadTask).invokeSuspend(Unit)
}
