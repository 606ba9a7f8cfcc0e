package app.core;

import java.lang.reflect.Method;

/** A method call kept for later: invoking method on receiver with args (such as a listener's removal). */
public final class ReflectiveCall {
    public final Method method;
    public final Object receiver;
    public final Object[] args;

    public ReflectiveCall(Method method, Object receiver, Object[] args) {
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }
}
