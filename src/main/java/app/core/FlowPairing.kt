package app.core

/**
 * The transform of a combined flow that pairs the latest values of both flows (the theme editor's
 * wallpaper and colour style): (first, second, continuation) -> Pair(first, second), never suspending.
 */
class FlowPairing(private val arity: Int, private val flags: Int, completion: Any?) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? = Pair(first, second)
}
