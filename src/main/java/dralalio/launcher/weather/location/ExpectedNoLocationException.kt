package dralalio.launcher.weather.location

import app.core.DefaultConstructorMarker

/**
 * A missing location that the app expects and shows quietly: location is off, or the user was
 * already asked to resolve it. A resolvable cause lets the platform ask the user again.
 */
class ExpectedNoLocationException(cause: Throwable? = null) : NoLocationException(cause = cause) {
    /** Java's call with every argument defaulted (the mask says which). */
    constructor(defaults: Int, marker: DefaultConstructorMarker?) : this()
}
