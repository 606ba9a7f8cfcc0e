package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * A Koin scope as the Java code uses it: lookups go to the wrapped org.koin.core.scope.Scope, the
 * same container that the Kotlin files' inject and get read. DependencyResolver and DependencyScope
 * are the two names its callers cast it to.
 */
public class ComponentResolver implements DependencyResolver, DependencyScope {
    public final Scope scope;

    public ComponentResolver(Scope scope) {
        this.scope = scope;
    }

    @Override
    public Object resolve(KClass type, Qualifier qualifier, Function0 parameters) {
        return scope.get(type, qualifier, parameters);
    }

    @Override
    public Object get(KClass type, Qualifier qualifier, Function0 parameters) {
        return resolve(type, qualifier, parameters);
    }

    /** The same lookup by a class key (ClassKeys.of). */
    public Object get(ClassKey key, Qualifier qualifier, Function0 parameters) {
        return resolve(key.type, qualifier, parameters);
    }
}
