package app.core;

/** The receiver of a two-argument suspend block (LambdaContinuation): the value that the block runs on. */
public interface CoroutineValue {
}
