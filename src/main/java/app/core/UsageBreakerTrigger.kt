package app.core

/**
 * What sets off a usage breaker notification: how long the apps have been used (a kotlin Duration's
 * raw value, as Constants.convert takes it) and the package names of those apps, the one the text
 * names first.
 */
data class UsageBreakerTrigger(val duration: Long, val names: List<String>)
