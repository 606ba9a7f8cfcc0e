package app.core

import kotlin.coroutines.Continuation

/** Keeps each item's customization; null takes it off. It does not suspend. */
open class DefaultItemCustomizer {
    val customizations = HashMap<Any?, ItemCustomization>()

    open fun applyCustomization(item: Any?, customization: ItemCustomization?, notify: Boolean, continuation: Continuation<*>): Any? {
        if (customization == null) customizations.remove(item) else customizations[item] = customization
        return Unit
    }
}
