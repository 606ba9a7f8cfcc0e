package app.core;

/** Resumes a suspended call with the continuation that holds its state. */
public interface CoroutineOwner {
    Object handleResult(Object continuation);
}
