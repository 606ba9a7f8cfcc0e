package dralalio.launcher.icon.icon_pack.anycons

import java.util.Locale

/**
 * The options of each Anycons style. An icon pack's package name carries the style, then that
 * style's options, each by its serialized form: the constant's name in lower case, as for
 * AnyconsStyle.
 */
class AnyconsConfig {

    /** One option value of a style; serialized is the part it takes in a package name. */
    interface AnyconsVariant {
        val serialized: String
    }

    class Outline {
        enum class FillType : AnyconsVariant {
            FILL, NO_FILL;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class Thickness : AnyconsVariant {
            THIN, BOLD;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Material {
        enum class Shade : AnyconsVariant {
            VIVID, DARK;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class Thickness : AnyconsVariant {
            THIN, BOLD;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class OutlineChroma {
        enum class Thickness : AnyconsVariant {
            THIN, BOLD;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Sticker {
        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS, APP_COLORS, CORAL, OPAL;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Marble {
        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS, WHITE, BLACK;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Watercolor {
        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Bright {
        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }

    class Dots {
        enum class Shape : AnyconsVariant {
            DOT, DIAMOND;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }

        enum class ColorPalette : AnyconsVariant {
            THEME_COLORS, APP_COLORS;

            override val serialized: String = name.lowercase(Locale.ROOT)
        }
    }
}
