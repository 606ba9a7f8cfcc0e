package app.core;

/** A service handed out by the container under this type (BackendClient is bound under it). */
public interface BackendService {
}
