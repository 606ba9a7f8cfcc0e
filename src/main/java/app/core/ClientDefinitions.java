package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The root module's two client definitions (ModuleRegistry, ClientDefinitions 0 and 1): each builds the class
 * that its binding registers; neither has dependencies.
 */
public final class ClientDefinitions implements Function2<Object, Object, Object> {
    public final int kind;

    public ClientDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object resolver, Object parameters) {
        return kind == 0 ? new SystemClockProvider() : new LocaleProvider();
    }
}
