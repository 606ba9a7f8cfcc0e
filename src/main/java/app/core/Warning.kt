package app.core

/** MessageKey under the name that the usage tracker's warnings use. */
typealias Warning = MessageKey
