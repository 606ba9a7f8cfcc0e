package app.core;

import java.util.List;

/** The text items that a TextBuilder collected, in the order they were appended. */
public final class TextBlock {
    public final List items;

    public TextBlock(List items) {
        this.items = items;
    }
}
