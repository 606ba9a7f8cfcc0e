package app.core;

import kotlin.jvm.functions.Function2;

/** A function of two arguments as a JobContext folds with it, and as an effect holder's launched block (receiver, continuation). */
public interface JobBlock extends Function2<Object, Object, Object> {
}
