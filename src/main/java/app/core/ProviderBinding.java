package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * One definition of the DI container, as the Java modules build it (Koin's BeanDefinition): the
 * type it is registered under, its qualifier, the function that builds the instance from a scope
 * and its parameters, and its kind (1 single, 2 factory, 3 scoped). The extra types it is bound to
 * are added by the modules' option callbacks under several field names; all of them count.
 */
public class ProviderBinding {
    public final KClass primaryType;
    public final Qualifier qualifier;
    public final Object definition;
    public final int kind;
    public List handler = Collections.emptyList();
    public List modules = Collections.emptyList();
    public List scope = Collections.emptyList();
    public List boundTypes = Collections.emptyList();
    public List dependencies = Collections.emptyList();
    public List secondaryTypes = Collections.emptyList();
    public List listener = Collections.emptyList();
    /** Whether the instance is created when the container starts (Koin's createdAtStart). */
    public boolean singleton;
    private BeanDefinition<Object> koinDefinition;

    public ProviderBinding(KClass primaryType, Qualifier qualifier, Object definition, int kind) {
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
    }

    /** Every extra type that the binding is registered under. */
    public List<KClass<?>> secondaryTypes() {
        List<KClass<?>> types = new ArrayList<>();
        for (List list : new List[] {handler, modules, scope, boundTypes, dependencies, secondaryTypes, listener}) {
            for (Object type : list) {
                if (!types.contains(type)) {
                    types.add((KClass<?>) type);
                }
            }
        }
        return types;
    }

    /**
     * This binding as the Koin container holds it, one BeanDefinition for the binding; each call
     * brings its extra types up to date (options may add some after registration). The definition
     * is called with the app's resolver and parameter types (ComponentResolver, ResolverScope) for
     * Koin's.
     */
    public BeanDefinition<Object> toKoin() {
        if (koinDefinition == null) {
            Function2<Scope, ParametersHolder, Object> build =
                    (scope, parameters) -> invokeDefinition(new ComponentResolver(scope), new ResolverScope(parameters));
            Kind koinKind = kind == 2 ? Kind.Factory : kind == 3 ? Kind.Scoped : Kind.Singleton;
            koinDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), primaryType,
                    qualifier, build, koinKind, secondaryTypes());
        } else {
            koinDefinition.setSecondaryTypes(secondaryTypes());
        }
        koinDefinition.set_createdAtStart(singleton);
        return koinDefinition;
    }

    private Object invokeDefinition(ComponentResolver resolver, ResolverScope parameters) {
        if (definition instanceof Function2) {
            return ((Function2) definition).invoke(resolver, parameters);
        }
        throw new IllegalStateException("Definition of " + primaryType + " is not a function: " + definition);
    }
}
