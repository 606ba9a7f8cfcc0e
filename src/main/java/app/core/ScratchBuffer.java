package app.core;

/** One of the statements that a database access object (PageHandlers) keeps for its owner; kind says which. */
public final class ScratchBuffer {
    public final int kind;
    public final Object owner;

    public ScratchBuffer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
