package app.core;

/**
 * The UTF-8 processor that Utf8Decoder picks once: kind 1 when the runtime offers unsafe direct and
 * array access off Android, else kind 0, the safe processor.
 */
public final class Utf8Processor extends DbUtil {
    public final int kind;

    public Utf8Processor(int kind) {
        this.kind = kind;
    }
}
