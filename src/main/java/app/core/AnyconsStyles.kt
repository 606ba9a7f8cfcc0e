package app.core

/*
 * Generated icon styles that IconDrawableCreator draws and that no icon pack id names (the parsed
 * styles are OutlineSelection, MaterialSelection and the other IconStyleSpecs of PackParser). They
 * carry no options and no AnyconsStyle.
 */

/** Icons drawn in the app's own colour on a light plate of it. */
class TintedStyle : IconStyleSpec(null, emptyList<Any>(), true, true, 48)

/** Icons drawn in the system's dynamic colours (the theme's accent and neutral tones). */
class SystemColorStyle : IconStyleSpec(null, emptyList<Any>(), true, true, 48)

/** Icons drawn pale: light strokes on a light plate of the app's colour. */
class PaleStyle : IconStyleSpec(null, emptyList<Any>(), true, true, 48)

/** No style of its own: every icon is the fallback drawer's. */
class FallbackStyle : IconStyleSpec(null, emptyList<Any>(), true, true, 48)
