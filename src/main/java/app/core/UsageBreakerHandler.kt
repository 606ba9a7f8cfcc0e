package app.core

/** Hears each change of the item lists that the usage breaker watches (UsageBreakerController). */
interface UsageBreakerHandler {
    fun onStateChanged(
        items: ItemList,
        list: List<*>,
        list2: List<*>,
        list3: List<*>,
        list4: List<*>,
        flag: Boolean,
        flag2: Boolean,
    )
}
