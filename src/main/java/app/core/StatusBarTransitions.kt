package app.core

/**
 * The status bar state's transition steps (CaseLambda 4): on the activate event OwnerSuspendAction 5
 * runs with OwnerSuspendCallback 1 as its side effect; the reset event runs IndexedSuspendAction 2.
 * Each is a suspend step of (receiver, continuation); no file shows what the steps do, so each
 * completes at once.
 */
class OwnerSuspendAction(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}

class OwnerSuspendCallback(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}

class IndexedSuspendAction(@JvmField val kind: Int, @JvmField val index: Int, @JvmField val completion: Any?) :
    SuspendFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = Unit
}
