package app.core;

import kotlin.jvm.functions.Function1;

/** A handler of a job's failure or cancellation cause: Kotlin's (Throwable?) -> Unit. */
public interface ThrowableHandler extends Function1<Throwable, kotlin.Unit> {
}
