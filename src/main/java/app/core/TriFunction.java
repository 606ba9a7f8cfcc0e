package app.core;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (a Kotlin Function3). */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
