package app.core

/** The icon pack picker's state that outlives one showing: the option that was scrolled to. */
class T4pK94BLkkzKTmujX {
    var scrolledTo: String? = null
}
