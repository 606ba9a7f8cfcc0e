package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument: a Kotlin Function1, so Kotlin code and kotlinx can call the Java
 * implementations (a one-argument suspend lambda is a Function1 of its continuation).
 * Implementations name the one method differently (invoke, apply, execute, run, handle, ...); each
 * name hands on to the next until it reaches the one that the implementation overrides, so a call
 * under any name runs that method. It is the app's other one-argument function, ActionHandler, under a
 * second name (ScreenTracker.loadScreenConfig takes an ActionHandler that PurchaseReportBuilder gives as an
 * ActionFunction): ActionHandler's own names (validate, migrate, load) hand on into this ring.
 */
public interface ActionFunction extends Function1<Object, Object>, ActionHandler {

    @Override
    default Object invoke(Object argument) {
        return apply(argument);
    }

    default Object apply(Object argument) {
        return execute(argument);
    }

    default Object execute(Object argument) {
        return run(argument);
    }

    default Object run(Object argument) {
        return handle(argument);
    }

    default Object handle(Object argument) {
        return configure(argument);
    }

    default Object configure(Object argument) {
        return convert(argument);
    }

    default Object convert(Object argument) {
        return dispatch(argument);
    }

    default Object dispatch(Object argument) {
        return bind(argument);
    }

    default Object bind(Object argument) {
        return resume(argument);
    }

    default Object resume(Object argument) {
        return invokeSuspend(argument);
    }

    default Object invokeSuspend(Object argument) {
        return runMigration(argument);
    }

    default Object runMigration(Object argument) {
        return invoke(argument);
    }
}
