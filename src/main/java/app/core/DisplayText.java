package app.core;

public abstract class DisplayText extends JsonElementValue {
    public static final DisplayTextCompanion Companion = new DisplayTextCompanion();

    public abstract String getText();

    /**
     * Renders as the text itself, so concatenation shows getText().
     */
    @Override
    public String toString() {
        return getText();
    }
}
