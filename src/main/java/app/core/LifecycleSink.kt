package app.core

/**
 * ConfigHolder's remaining roles: readInto fills its buffer from an input (kind 11), create builds the
 * component that its context and configuration describe (kind 6).
 */
interface LifecycleSink {
    fun readInto(input: ByteInput, count: Int)

    fun create(): ComponentInstance
}
