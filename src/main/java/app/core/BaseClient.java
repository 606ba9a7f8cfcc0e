package app.core;

/**
 * A client of a Play services service (the base of ServiceClient): getService gives the proxy of
 * the connected service, which each call casts to the proxy type it writes its parcels to.
 */
public abstract class BaseClient {
    public abstract Object getService();
}
