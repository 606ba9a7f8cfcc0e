package app.core;

/** Turns the answer to a failed backend call into the exception that the caller sees as its cause. */
public interface BackendErrorFactory {
    Exception toBackendException(ServerResponse response, JsonCodec codec);
}
