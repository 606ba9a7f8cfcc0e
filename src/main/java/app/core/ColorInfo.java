package app.core;

/**
 * A small mutable record picked by kind: a reference count (the widget host counts its listening
 * users in {@link #count}), or the colour id read from a video stream's SEI message.
 */
public final class ColorInfo {
    public final int kind;
    public int count;
    public int colorId;

    public ColorInfo(int kind) {
        this.kind = kind;
    }
}
