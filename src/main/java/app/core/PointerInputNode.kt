package app.core

/** A node that handles pointer input: its coroutine runs [handler] with the node and its continuation. */
class PointerInputNode(@JvmField val handler: Function2<Any?, Any?, Any?>)
