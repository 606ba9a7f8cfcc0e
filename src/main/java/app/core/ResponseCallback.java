package app.core;

/** A client of a service in another process whose requests go through its transport, the service's binder proxy. */
public abstract class ResponseCallback extends RemoteClient {
    public Object getTransport() {
        return getService();
    }
}
