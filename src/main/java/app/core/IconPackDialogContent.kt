package app.core

/**
 * The icon pack dialogs, by kind: 9 the progress of an apply (first: the IconPackApplyMode), 10 the
 * confirmation of a pack change (first: the pack, second: its icon), 11 the icon pack options
 * (first: the manager, second: the screen).
 */
class IconPackDialogContent(val kind: Int, val first: Any?, val second: Any?)
