package app.core;

import kotlin.jvm.functions.Function4;

/** A function of four arguments (a Kotlin Function4). */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
