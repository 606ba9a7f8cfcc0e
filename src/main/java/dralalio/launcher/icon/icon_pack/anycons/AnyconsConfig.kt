/*
 * Groups each Anycons style's options into enums. Every constant carries a string resource for its
 * label and a token taken from its own name. Style classes hold only nested enums, and every enum
 * implements AnyconsVariant, so callers can read any option's serialized token without knowing its
 * style. Several styles reuse the same constant names (THIN, BOLD, THEME_COLORS) in separate enum
 * types, so a token alone does not identify its style.
 */
package dralalio.launcher.icon.icon_pack.anycons

import dralalio.launcher.R
import java.util.Locale

/**
 * The options of each Anycons style. An icon pack's package name carries the style, then that
 * style's options, each by its serialized form: the constant's name in lower case, as for
 * AnyconsStyle.
 * nameRes names the option on the Anycons sheet.
 */
class AnyconsConfig {

    /** One option value of a style; serialized is the part it takes in a package name. */
    interface AnyconsVariant {
        /**
         * Implementers take this from the constant's name, so renaming a constant changes its
         * token.
         */
        val serialized: String
    }

    class Outline {
        enum class FillType(val nameRes: Int) : AnyconsVariant {
            FILL(R.string.anycons_option_fill), NO_FILL(R.string.anycons_option_no_fill);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class Thickness(val nameRes: Int) : AnyconsVariant {
            THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Material {
        enum class Shade(val nameRes: Int) : AnyconsVariant {
            VIVID(R.string.anycons_option_vivid), DARK(R.string.anycons_option_dark);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class Thickness(val nameRes: Int) : AnyconsVariant {
            THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class OutlineChroma {
        enum class Thickness(val nameRes: Int) : AnyconsVariant {
            THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            /**
             * One constant only: THEME_COLORS, serialized as theme_colors, is this style's single
             * palette.
             */
            THEME_COLORS(R.string.anycons_option_theme_colors);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Sticker {
        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            /**
             * These serialize as theme_colors, app_colors, coral and opal.
             */
            THEME_COLORS(R.string.anycons_option_theme_colors), APP_COLORS(R.string.anycons_option_app_colors), CORAL(R.string.anycons_option_coral), OPAL(R.string.anycons_option_opal);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Marble {
        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            THEME_COLORS(R.string.anycons_option_theme_colors), WHITE(R.string.anycons_option_white), BLACK(R.string.anycons_option_black);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Watercolor {
        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            /**
             * As for OutlineChroma, theme_colors is the only palette token this style can take.
             */
            THEME_COLORS(R.string.anycons_option_theme_colors);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Bright {
        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            THEME_COLORS(R.string.anycons_option_theme_colors);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Dots {
        enum class Shape(val nameRes: Int) : AnyconsVariant {
            /**
             * DOT serializes as dot and DIAMOND as diamond.
             */
            DOT(R.string.anycons_option_dot), DIAMOND(R.string.anycons_option_diamond);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class ColorPalette(val nameRes: Int) : AnyconsVariant {
            THEME_COLORS(R.string.anycons_option_theme_colors), APP_COLORS(R.string.anycons_option_app_colors);

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }
}
