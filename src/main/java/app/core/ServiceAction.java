package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A machine definition's builder block chosen by kind over what it captured (ServiceFactory 14: kind 4 over
 * the state holder). Given the definition's states by key, it adds the states of its machine; no file shows
 * kind 4's states, so it adds none.
 */
public final class ServiceAction implements Function1<Map, Object> {
    public final int kind;
    public final Object captured;

    public ServiceAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Map states) {
        return Unit.INSTANCE;
    }
}
