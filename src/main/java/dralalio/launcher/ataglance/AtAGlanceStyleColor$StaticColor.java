/*
 * Holds only its serializer, a singleton StyleColorSerializer given the serial name and a
 * constructor reference that makes a new instance.
 */
package dralalio.launcher.ataglance;

/** An at-a-glance colour that is fixed (serial name dralalio.launcher.ataglance.AtAGlanceStyleColor.StaticColor, ProviderSwitch 13). */
public final class AtAGlanceStyleColor$StaticColor {
    public static final class $serializer extends StyleColorSerializer<AtAGlanceStyleColor$StaticColor> {
        public static final $serializer INSTANCE = new $serializer();

        /**
         * Private so INSTANCE stays the one serializer.
         */
        private $serializer() {
            super("dralalio.launcher.ataglance.AtAGlanceStyleColor.StaticColor", AtAGlanceStyleColor$StaticColor::new);
        }
    }
}
