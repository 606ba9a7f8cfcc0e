/*
 * Holds three constant key groups, each built once at class load by BufferHolder2.of from short
 * string literals.
 */
package app.core;

public abstract class DialogTokens {
    public static final BufferHolder2 keysSA = BufferHolder2.of("s", "a");
    public static final BufferHolder2 keysSEOR = BufferHolder2.of("s", "e", "o", "r");
    public static final BufferHolder2 keysFcScSwTO = BufferHolder2.of("fc", "sc", "sw", "t", "o");
}
