package dralalio.launcher.ataglance;

/** An at-a-glance colour taken from the system's Material You palettes (serial name dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor, ProviderSwitch 13). */
public final class AtAGlanceStyleColor$MaterialYouColor {
    public static final Companion Companion = new Companion();

    /** The system's Material You tonal palettes (ProviderSwitch 14). */
    public enum Swatch { ACCENT1, ACCENT2, ACCENT3, NEUTRAL1, NEUTRAL2 }

    public static final class Companion {
    }

    public static final class $serializer extends StyleColorSerializer<AtAGlanceStyleColor$MaterialYouColor> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor", AtAGlanceStyleColor$MaterialYouColor::new);
        }
    }
}
