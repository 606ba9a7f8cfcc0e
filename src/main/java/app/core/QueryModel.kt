package app.core

/** A search screen's model: what it searches with and the results last collected (HomeLaunchCoroutine body 13). */
class QueryModel(val engine: QuerySearch?) {
    var results: Any? = null
}
