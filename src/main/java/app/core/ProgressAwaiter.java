package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The definition of an instance declared at run time (case 1, the only one used): every lookup
 * of its binding answers with that instance.
 */
public final class ProgressAwaiter implements Function2<Object, Object, Object> {
    private final int id;
    private final Object instance;

    public ProgressAwaiter(int id, Object instance) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public Object invoke(Object resolver, Object parameters) {
        return instance;
    }
}
