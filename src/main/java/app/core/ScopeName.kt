package app.core

/** The name that a coroutine scope is made with (ConfigHolder names its theme colour observer so). */
typealias ScopeName = CoroutineNameElement
