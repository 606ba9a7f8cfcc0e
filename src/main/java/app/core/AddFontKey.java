package app.core;

/**
 * Key of the add-font option in the font chooser sheet.
 */
public final class AddFontKey implements FontOption {
    public static final AddFontKey INSTANCE = new AddFontKey();

    private AddFontKey() {
    }

    @Override
    public String toString() {
        return "AddFontKey";
    }
}
