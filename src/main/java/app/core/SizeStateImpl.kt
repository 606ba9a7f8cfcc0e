package app.core

/** The icon size as its state holds it now; an icon load reads the current value once when it starts. */
class SizeStateImpl(@JvmField var value: Int) : SizeState {
    override fun currentValue(): Int = value
}
