package app.core;

/** A continuation that a suspended call resumes with its result (Continuation2, under the name its callers give it). */
public interface Resumable extends Continuation2 {
}
