package app.core;

/** The modes a sequence is walked in; DEFAULT is the plain one. */
public final class SequenceFlags {
    public static final int DEFAULT = 0;

    private SequenceFlags() {
    }
}
