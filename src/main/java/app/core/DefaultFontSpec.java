package app.core;

/** The app's own default font (font type 2); one instance. */
public final class DefaultFontSpec extends FontSpec {
    public static final DefaultFontSpec INSTANCE = new DefaultFontSpec();

    private DefaultFontSpec() {
    }
}
