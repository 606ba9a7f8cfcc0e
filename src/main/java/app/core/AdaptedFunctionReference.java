package app.core;

/**
 * Kotlin's reference to a function adapted to another function type (a bound receiver, defaults or
 * a discarded result); references to the same function compare equal.
 */
public abstract class AdaptedFunctionReference extends kotlin.jvm.internal.AdaptedFunctionReference {
    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** Bit 0 of flags marks a top-level function; extraFlags are the adaptation flags above it. */
    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, (flags & 1) | (extraFlags << 1));
    }
}
