package app.core

/** The answer a dialog gives back: the button it was closed with. */
typealias DialogResult = ButtonType
