package app.core;

/** The colour schemes that a theme card starts from (DialogActionHandler 21): the default light one. */
public final class ColorSchemes {
    public static final ColorScheme DEFAULT =
            new ColorScheme(0xFFFFFFFF, 0x1F000000, 0x52000000, 0xFFF1F3F4, 0xFF202124);

    private ColorSchemes() {
    }
}
