package dralalio.launcher.ataglance;

/** An at-a-glance colour taken from a palette extracted from an image (serial name dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor, ProviderSwitch 13). */
public final class AtAGlanceStyleColor$PaletteColor {
    public static final Companion Companion = new Companion();

    /** The image the palette is extracted from (ProviderSwitch 15). */
    public enum Palette { WALLPAPER }

    /** The swatches of an extracted palette (ProviderSwitch 16). */
    public enum Swatch { VIBRANT, LIGHT_VIBRANT, DARK_VIBRANT, MUTED, LIGHT_MUTED, DARK_MUTED, DOMINANT }

    public static final class Companion {
    }

    public static final class $serializer extends StyleColorSerializer<AtAGlanceStyleColor$PaletteColor> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor", AtAGlanceStyleColor$PaletteColor::new);
        }
    }
}
