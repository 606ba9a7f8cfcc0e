package app.core;

/** A one-argument function (a Kotlin Function1) under the name that its implementers give it (ActionFunction). */
public interface ObjectFunction extends ActionFunction {
}
