package app.core

/** Kotlin's base collection, under the name the app's toString helpers cast to. */
typealias BaseCollection = AbstractCollection<*>

/** Kotlin's base map, under the name the app's toString helpers cast to. */
typealias BaseMap = AbstractMap<*, *>
