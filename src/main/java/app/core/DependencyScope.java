package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/** A scope of the DI container that hands out the instance registered for a class key. */
public interface DependencyScope {

    /** The instance registered for type (and qualifier), built with parameters if it takes any. */
    Object resolve(KClass type, Qualifier qualifier, Function0 parameters);

    Object get(KClass type, Qualifier qualifier, Function0 parameters);
}
