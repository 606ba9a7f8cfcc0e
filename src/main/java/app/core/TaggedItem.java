package app.core;

/** A payload with its tag (CalculatorDispatcher's saver of kind 28 saves the tag and the saved payload). */
public final class TaggedItem {
    public final Object tag;
    public final Object payload;

    public TaggedItem(Object tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
