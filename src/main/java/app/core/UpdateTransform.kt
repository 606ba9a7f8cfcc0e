package app.core

import androidx.datastore.preferences.core.Preferences

/**
 * The transform that a preferences edit runs as (kind 2): a mutable copy of the stored preferences
 * (its receiver) goes through update, and the copy is what is stored.
 */
class UpdateTransform(
    @JvmField val update: KeyUpdate,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField
    var receiver: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        return apply(receiver as Preferences)
    }

    /** The stored preferences after update. */
    fun apply(preferences: Preferences): Preferences {
        val copy = preferences.toMutablePreferences()
        update.invoke(copy, this)
        return copy.toPreferences()
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        UpdateTransform(update, completion, kind).also { it.receiver = value }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as UpdateTransform).invokeSuspend(Unit)
}
