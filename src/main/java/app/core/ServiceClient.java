package app.core;

/** A connected Play services client that API calls are run on (CurveType, ObjectHolder and ProxyHolder call its service). */
public abstract class ServiceClient extends BaseClient {
}
