package dralalio.launcher.ataglance;

/**
 * The stored form of the minimalist text clock style (its colours are ColorSources, DefinitionFactory2 19/20); its
 * Companion is what the serializers load first.
 */
public final class MinimalistTextStyle$Serialized {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
