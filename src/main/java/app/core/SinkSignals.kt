package app.core

/** The signals a SignalSink is given. */
enum class SinkSignals { DEFAULT }
