package app.core

import androidx.constraintlayout.widget.ConstraintLayout

/** A view's constraints in a ConstraintLayout (its layout params). */
typealias ConstraintParams = ConstraintLayout.LayoutParams

/**
 * The view that the bottom edge is placed against: the view is kept above it (bottom to its top).
 * Which edge the app's layouts use is a guess: no layout of the first commit shows it.
 */
var ConstraintLayout.LayoutParams.bottomAnchor: Int
    get() = bottomToTop
    set(value) {
        bottomToTop = value
    }
