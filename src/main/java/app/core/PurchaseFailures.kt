package app.core

import dralalio.launcher.util.exception.PvException

/**
 * A purchase failure as the purchase report tells the developer of it: its error code and, when known,
 * its cause; "unknown error" when there is none (no file shows the wording: a guess).
 */
fun PvException?.describe(): String {
    if (this == null) return "unknown error"
    val cause = cause
    return if (cause != null) "error code $errorCode ($cause)" else "error code $errorCode"
}
