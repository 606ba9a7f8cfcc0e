package app.core;

import kotlin.jvm.functions.Function1;

/** A function of one argument under an unrenamed name (a Kotlin Function1); implementations override either name. */
public interface UnaryFunction extends Function1<Object, Object> {

    @Override
    default Object invoke(Object argument) {
        return CNgszdRYJt5id8JyAvJCfEG(argument);
    }

    default Object CNgszdRYJt5id8JyAvJCfEG(Object argument) {
        return invoke(argument);
    }
}
