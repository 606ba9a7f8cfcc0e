package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * A reference to a function adapted to another function type (a bound receiver, defaults or a
 * discarded result), as Kotlin makes them: references to the same function on the same receiver
 * compare equal. It is Kotlin's AdaptedFunctionReference over a typed FunctionBase, so that
 * subclasses may also implement the generic function interfaces.
 */
public abstract class AdaptedFunctionReference implements FunctionBase<Object>, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final int arity;
    public final int flags;

    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags, 0);
    }

    /** Bit 0 of flags marks a top-level function; extraFlags are the adaptation flags. */
    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = (flags >> 1) | extraFlags;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdaptedFunctionReference)) return false;
        AdaptedFunctionReference reference = (AdaptedFunctionReference) other;
        return isTopLevel == reference.isTopLevel && arity == reference.arity && flags == reference.flags
                && java.util.Objects.equals(receiver, reference.receiver) && java.util.Objects.equals(owner, reference.owner)
                && name.equals(reference.name) && signature.equals(reference.signature);
    }

    @Override
    public int hashCode() {
        int result = receiver != null ? receiver.hashCode() : 0;
        result = result * 31 + (owner != null ? owner.hashCode() : 0);
        result = result * 31 + name.hashCode();
        result = result * 31 + signature.hashCode();
        result = result * 31 + (isTopLevel ? 1231 : 1237);
        result = result * 31 + arity;
        return result * 31 + flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
