package app.core

/** What a home panel does when clicked (null: nothing). */
class PanelOptions(@JvmField val clickHandler: PanelClickHandler?)
