package app.core;

import kotlin.jvm.functions.Function4;

/** A callback of four values that a view hands its event to (ViewEventListener is one). */
public interface ViewCallback extends Function4<Object, Object, Object, Object, Object> {
}
