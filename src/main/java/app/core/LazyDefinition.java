package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A dependency that is built only when it is first needed (a LazyValue takes it as its
 * initializer): the ActionDispatcher6 definition of that id, run over the container's resolver.
 * Which definition each lazy argument names is a guess: no file shows it.
 */
public final class LazyDefinition implements Function0<Object> {
    public final ComponentResolver resolver;
    public final int id;

    public LazyDefinition(ComponentResolver resolver, int id) {
        this.resolver = resolver;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return new ActionDispatcher6(id).dispatch(resolver, null);
    }
}
