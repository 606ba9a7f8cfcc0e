package app.core

import kotlinx.serialization.Serializable

/** Which variant of a theme is made from a wallpaper. */
@Serializable
enum class ThemeVariant {
    DEFAULT,
}
