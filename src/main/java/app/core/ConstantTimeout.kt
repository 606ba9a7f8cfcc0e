package app.core

/** A debounce timeout that is the same for every value (kotlinx's debounce(Long)); index is the lambda's slot. */
class ConstantTimeout(private val index: Int, private val millis: Long) : Function1<Any?, Long> {
    override fun invoke(value: Any?): Long = millis
}
