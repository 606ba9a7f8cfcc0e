package app.core

/** A suspend block's invoke(receiver, continuation) (ContinuationInterface) under the name that LauncherSuspendLambda3 gives it. */
typealias SuspendFunction2 = ContinuationInterface
