package app.core

/** A size that an icon load reads when it starts. */
interface SizeState {
    fun currentValue(): Int
}
