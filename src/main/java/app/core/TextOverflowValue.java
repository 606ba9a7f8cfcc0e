package app.core;

/** A text's overflow treatment as Compose numbers it (1 clip, 2 ellipsis, 3 visible). */
public final class TextOverflowValue {
    public final int value;

    public TextOverflowValue(int value) {
        this.value = value;
    }
}
