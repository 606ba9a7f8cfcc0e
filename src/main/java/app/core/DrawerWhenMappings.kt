package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/**
 * The case tables of IconDrawableCreator's enum whens: each maps a constant's ordinal to the number
 * of the branch that handles it (branches count from 1 in the order the when lists them). themeCases
 * maps the optional theme (unboxed by UnboxedEnums) to its overlay: 1 dark text, 2 the base theme.
 */
object DrawerWhenMappings {
    private inline fun <reified E : Enum<E>> cases(vararg branches: E): IntArray {
        val table = IntArray(enumValues<E>().size)
        branches.forEachIndexed { index, constant -> table[constant.ordinal] = index + 1 }
        return table
    }

    @JvmField
    val themeCases = intArrayOf(1, 2)

    /** Vivid: a dark stroke on a light plate (branch 1); dark: a light stroke on a dark plate (branch 3). */
    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Material$Shade` = IntArray(AnyconsConfig.Material.Shade.entries.size).also {
        it[AnyconsConfig.Material.Shade.VIVID.ordinal] = 1
        it[AnyconsConfig.Material.Shade.DARK.ordinal] = 3
    }

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Material$Thickness` =
        cases(AnyconsConfig.Material.Thickness.THIN, AnyconsConfig.Material.Thickness.BOLD)

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Bright$ColorPalette` =
        cases(AnyconsConfig.Bright.ColorPalette.THEME_COLORS)

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Sticker$ColorPalette` = cases(
        AnyconsConfig.Sticker.ColorPalette.THEME_COLORS,
        AnyconsConfig.Sticker.ColorPalette.CORAL,
        AnyconsConfig.Sticker.ColorPalette.OPAL,
        AnyconsConfig.Sticker.ColorPalette.APP_COLORS,
    )

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Watercolor$ColorPalette` =
        cases(AnyconsConfig.Watercolor.ColorPalette.THEME_COLORS)

    /** Branch 1 derives the chroma from the app's colour, branch 2 takes the theme's: theme colours go to 2. */
    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$OutlineChroma$ColorPalette` =
        IntArray(AnyconsConfig.OutlineChroma.ColorPalette.entries.size).also {
            it[AnyconsConfig.OutlineChroma.ColorPalette.THEME_COLORS.ordinal] = 2
        }

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$OutlineChroma$Thickness` =
        cases(AnyconsConfig.OutlineChroma.Thickness.THIN, AnyconsConfig.OutlineChroma.Thickness.BOLD)

    @JvmField
    val `$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Dots$ColorPalette` =
        cases(AnyconsConfig.Dots.ColorPalette.THEME_COLORS, AnyconsConfig.Dots.ColorPalette.APP_COLORS)
}
