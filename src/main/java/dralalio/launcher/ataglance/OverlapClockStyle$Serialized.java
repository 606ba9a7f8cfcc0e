package dralalio.launcher.ataglance;

/**
 * The stored form of the overlap clock style (its alignment is a HorizontalClockAlignment, its colours ColorSources,
 * DefinitionFactory2 27/28); its Companion is what the serializers load first.
 */
public final class OverlapClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
