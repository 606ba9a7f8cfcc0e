package app.core;

/** The service client API that a remote request is made for (ProxyHolder keeps only the request). */
public interface ClientApi {
}
