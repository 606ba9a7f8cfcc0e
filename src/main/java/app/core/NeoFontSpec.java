package app.core;

/** The Neo font that comes with the app (font type 3); one instance. */
public final class NeoFontSpec extends FontSpec {
    public static final NeoFontSpec INSTANCE = new NeoFontSpec();

    private NeoFontSpec() {
    }
}
