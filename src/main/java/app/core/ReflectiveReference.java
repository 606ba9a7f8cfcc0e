/*
 * Turns a named one-argument method into a Kotlin function. Each invoke searches owner's public
 * methods for one with that name, a single parameter and a parameter type that accepts the value.
 * It calls that method on receiver and hands back its result, so the lookup is repeated on every
 * call.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/**
 * A reference to the one-argument method name of receiver (declared by owner; signature names it in full), as a
 * function: invoke calls that method with the value.
 */
public final class ReflectiveReference implements Function1<Object, Object> {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public ReflectiveReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // getMethods includes inherited public methods in no fixed order, so when two overloads
        // both accept the value, either may be called.
        for (Method method : owner.getMethods()) {
            // A null value passes the type check, so it goes to the first one-parameter method
            // with that name.
            if (method.getName().equals(name) && !method.isBridge() && method.getParameterCount() == 1
                    && (value == null || method.getParameterTypes()[0].isInstance(value))) {
                try {
                    return method.invoke(receiver, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The method's own unchecked exceptions and errors are rethrown as they are; a
                    // checked one is wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        // signature appears here in the message.
        throw new IllegalArgumentException("no method " + signature + " takes " + value);
    }
}
