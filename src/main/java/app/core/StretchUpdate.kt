package app.core

/** A rubber-band stretch step: kind 3 stretches by amount, kind 4 releases it. */
data class StretchUpdate(val kind: Int, val amount: Float)
