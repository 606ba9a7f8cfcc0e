package app.core;

/** A set of flags (CounterHolder's default spec is 2). */
public final class SpecFlags {
    public final int flags;

    public SpecFlags(int flags) {
        this.flags = flags;
    }
}
