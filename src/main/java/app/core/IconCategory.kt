package app.core

/** One category of an icon pack's icon list (its drawable.xml), with its title; null for the icons outside any category. */
class IconCategory(@JvmField val title: String?, @JvmField val items: List<Any?>)
