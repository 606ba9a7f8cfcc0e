package app.core

/**
 * What a screen or a tip settled on. A flow of decisions holds PENDING until the user chose, and
 * its first other value is acted on: ACCEPTED (ordinal 0), DISMISSED (1) or IGNORED (2).
 */
enum class Decision { ACCEPTED, DISMISSED, IGNORED, PENDING }
