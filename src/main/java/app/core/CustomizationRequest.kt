package app.core

/** A customization asked for an item, applied through customizer (HomeLaunchCoroutine body 16). */
class CustomizationRequest(val customizer: DefaultItemCustomizer, val item: Any?)
