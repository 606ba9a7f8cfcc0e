package app.core;

/**
 * Selection of the user's own font file.
 */
public final class CustomFontSelection implements FontSelection {
    public static final CustomFontSelection INSTANCE = new CustomFontSelection();

    private CustomFontSelection() {
    }
}
