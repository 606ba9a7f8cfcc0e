package app.core;


import kotlin.jvm.functions.Function0;

/**
 * What a LazyValue is made from over a DI container: made with a container and a definition (DefinitionFactory2 5
 * and 6), it gives what the definition creates.
 */
public final class ScopedFactory implements Function0<Object> {
    public final Object scope;
    public final Definition definition;

    public ScopedFactory(Object container, Definition definition) {
        this.scope = container;
        this.definition = definition;
    }

    @Override
    public Object invoke() {
        return definition.create();
    }
}
