package app.core

/** The update that puts a store's state back to its initial value; index is the lambda's slot. */
class StateReset(private val store: StateStoreImpl, private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(current: Any?): Any? = store.initial
}
