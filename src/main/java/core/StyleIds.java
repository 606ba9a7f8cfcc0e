package core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/** Builds Anycons icon pack ids: the style's serialized form, then each option's, joined by dots. */
public final class StyleIds {
    private StyleIds() {
    }

    /** Appends the style; true when there are no options to join after it. */
    public static boolean appendStyle(AnyconsStyle style, StringBuilder builder, List options) {
        builder.append(style.getSerialized());
        return options.isEmpty();
    }

    /** Appends prefix, then the options' serialized forms with separator between them. */
    public static StringBuilder joinTo(List options, StringBuilder builder, String separator, String prefix, int defaults) {
        builder.append(prefix);
        for (int i = 0; i < options.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(((AnyconsConfig.AnyconsVariant) options.get(i)).getSerialized());
        }
        return builder;
    }
}
