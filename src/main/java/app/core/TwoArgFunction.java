package app.core;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (a Kotlin Function2; a suspend lambda of one parameter takes its continuation second). */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
