package app.core;

public abstract class DisplayText extends JsonElementValue {
    public static final DisplayTextCompanion Companion = new DisplayTextCompanion();

    public abstract String getText();

    /** The text, as a JSON primitive's readers ask for it (ValueConverter 21). */
    public String getAsString() {
        return getText();
    }

    /**
     * Renders as the text itself, so concatenation shows getText().
     */
    @Override
    public String toString() {
        return getText();
    }
}
