package app.core

/** Compose's produceState scope under the name the compiled code gives it: its value is the state being produced. */
typealias z3rIsXKorcdCUVlPXSFSt9kLI<T> = androidx.compose.runtime.ProduceStateScope<T>
