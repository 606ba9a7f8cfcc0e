package app.core;


import kotlin.jvm.functions.Function0;

/**
 * What a LazyValue is made from, over a DI scope. Made with a resolver and a kind (DefinitionFactory's lazily
 * passed arguments), it fetches that kind's service from the resolver: kind 7, UserProfileManager's
 * launcher apps (UserCache reads it as the ActivityIconSource, the container's LauncherAppsWrapper). The other kinds (8 and 9 SectionHost's, 10 ActionCoordinator's, 13 FloatCallback's) name a
 * service that no file shows; they give null. Made with a container and a definition (DefinitionFactory2 5
 * and 6), it gives what the definition creates.
 */
public final class ScopedFactory implements Function0<Object> {
    public final Object scope;
    public final int kind;
    public final Definition definition;

    public ScopedFactory(ComponentResolver resolver, int kind) {
        this.scope = resolver;
        this.kind = kind;
        this.definition = null;
    }

    /** The same lookup over a scope as CalculatorDispatcher names it (its kinds 11 and 12 name services no file shows). */
    public ScopedFactory(DependencyScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
        this.definition = null;
    }

    public ScopedFactory(Object container, Definition definition) {
        this.scope = container;
        this.kind = -1;
        this.definition = definition;
    }

    @Override
    public Object invoke() {
        if (definition != null) {
            return definition.create();
        }
        switch (kind) {
            case 7:
                return ((DependencyScope) scope).resolve(ClassLookup.qualifierOf(ActivityIconSource.class), null, null);
            default:
                return null;
        }
    }
}
