package app.core;

import kotlin.jvm.functions.Function0;

/** A function of no arguments: a Kotlin Function0, so that Kotlin code can call the Java implementations. */
public interface Invocable extends Function0<Object> {
}
