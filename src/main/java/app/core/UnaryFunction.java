package app.core;

import kotlin.jvm.functions.Function1;

/** A function of one argument under a second name, applyTo (a Kotlin Function1); implementations override either name. */
public interface UnaryFunction extends Function1<Object, Object> {

    @Override
    default Object invoke(Object argument) {
        return applyTo(argument);
    }

    default Object applyTo(Object argument) {
        return invoke(argument);
    }
}
