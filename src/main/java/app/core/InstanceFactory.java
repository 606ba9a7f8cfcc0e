package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A DI definition: builds an instance from the resolver and the parameters it is called with (a
 * Kotlin Function2, the form that ProviderBinding hands to the container); implementations override
 * create.
 */
public interface InstanceFactory extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object resolver, Object parameters) {
        return create(resolver, parameters);
    }

    Object create(Object resolver, Object parameters);
}
