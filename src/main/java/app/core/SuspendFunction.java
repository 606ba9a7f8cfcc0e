package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments: a Kotlin Function2, so that a Java suspend lambda of one parameter
 * (receiver, continuation) can be launched by kotlinx and called from Kotlin. Implementations name the
 * one method differently (invoke, create, apply, invokeAndResume, call); each name hands on to the
 * next until it reaches the one that the implementation overrides.
 */
public interface SuspendFunction extends Function2<Object, Object, Object> {

    @Override
    default Object invoke(Object first, Object second) {
        return create(first, second);
    }

    default Object create(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invokeAndResume(first, second);
    }

    default Object invokeAndResume(Object first, Object second) {
        return call(first, second);
    }

    default Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
