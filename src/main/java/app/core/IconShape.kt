package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The icon shape that a shared theme's icon pack names. */
@Serializable
@SerialName("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape")
enum class IconShape {
    @SerialName("circle")
    CIRCLE,

    @SerialName("squircle")
    SQUIRCLE,

    @SerialName("rounded_square")
    ROUNDED_SQUARE,
}
