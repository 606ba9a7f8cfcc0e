package app.core;

/**
 * A mutable int that a lambda captures and changes (Kotlin's Ref.IntRef): the picked colour of the theme
 * colour grid (value), the selected tab (index), or how many names a counter has handed out (attempts).
 */
public final class RetryCounter {
    public int value;
    public int index;
    public int attempts;
}
