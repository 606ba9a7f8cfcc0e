/*
 * Removes every stored preference whose key name equals key from the MutablePreferences it gets as
 * receiver; invoke binds that receiver to a new copy through create and runs it at once, returning
 * Unit.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences

/** An edit of the preferences (its receiver); kind 1 takes off the values stored under key. */
class KeyUpdate(
    @JvmField val key: String?,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField
    var receiver: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        val preferences = receiver as MutablePreferences
        // Matches are gathered before removal, and a null key matches no name.
        preferences.asMap().keys.filter { it.name == key }.forEach { preferences.remove(it) }
        return Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        KeyUpdate(key, completion, kind).also { it.receiver = value }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as KeyUpdate).invokeSuspend(Unit)
}
