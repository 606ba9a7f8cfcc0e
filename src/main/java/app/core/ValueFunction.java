package app.core;

import kotlin.jvm.functions.Function1;

/** A function of one value (Kotlin's Function1), as DialogAction and the font loading callbacks are typed. */
public interface ValueFunction extends Function1<Object, Object> {
}
