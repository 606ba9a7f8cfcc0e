package dralalio.launcher.icon.icon_pack.anycons;

import java.util.Locale;

/**
 * The Anycons icon styles. The order is the one the icon-pack parser switches on; serialized is
 * the style's part of an icon pack id ("~nld.outline...").
 */
public enum AnyconsStyle {
    OUTLINE, MATERIAL, STICKER, MARBLE, WATERCOLOR, BRIGHT, Stellar, OUTLINE_CHROMA, DOTS, HATCHING, GRADIENT;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    public String getSerialized() {
        return serialized;
    }
}
