package app.core

import android.view.animation.Interpolator

/** The easing of the long (over a second) view animations, such as the theme editor's undimming: the standard curve. */
object SlowEasings {
    @JvmField
    val STANDARD: Interpolator = Interpolators.standard
}
