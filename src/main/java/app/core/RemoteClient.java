package app.core;

/** A service client whose service lives in another process, reached through a binder proxy (ContentHelper, ProxyHolder). */
public abstract class RemoteClient extends ServiceClient {
}
