package app.core

/** The value and saturation (both 0..1) of one shade of a generated icon's colour. */
class ShadeTone(val value: Double, val saturation: Double)
