package app.core;

/** A function of two arguments (a Kotlin Function2) under the name that its implementers give it (SuspendFunction). */
public interface BiCallback extends SuspendFunction {
}
