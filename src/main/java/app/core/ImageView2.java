package app.core;

/**
 * A content draw scope as the draw modifiers receive it (Compose's ContentDrawScope): invoke draws the content
 * beneath the modifier (drawContent).
 */
public interface ImageView2 {
    void invoke();
}
