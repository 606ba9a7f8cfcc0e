package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The declaration of a DI module that installBindings fills (Koin's module { }), made with its kind.
 * No file shows what kind 6 (PlaceholderDefaults' module) declares, so it declares nothing.
 */
public final class ModuleHandler implements Function1<ComponentRegistry, Object> {
    public final int kind;

    public ModuleHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(ComponentRegistry registry) {
        return Unit.INSTANCE;
    }
}
