package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block as the Java code sees it: invoke(receiver, continuation), Kotlin's Function2, so
 * that a block can be handed to kotlinx.coroutines builders.
 */
public interface ContinuationInterface extends Function2<Object, Object, Object> {
}
