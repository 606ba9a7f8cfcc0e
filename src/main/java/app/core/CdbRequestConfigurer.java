/*
 * Fills in a request builder with the address of a versioned apps .cdb file, appending a timestamp
 * query parameter on every call.
 */
package app.core;

public final class CdbRequestConfigurer implements ActionFunction {
    public final int version;
    public final long timestampMillis;

    public CdbRequestConfigurer(int version, long timestampMillis) {
        this.version = version;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public Object configure(Object obj) {
        RequestBuilder http = (RequestBuilder) obj;
        AppConfig.Companion.getClass();

        // A version of 0 asks for "latest"; for example version 0 gives the file apps_latest.cdb
        // and version 5 gives apps_5.cdb.
        String vStr = this.version == 0 ? "latest" : String.valueOf(this.version);
        // The launcher.servers setting points the host at a server on this machine.
        java.net.URI local = ServerHosts.server();
        http.setScheme(local == null ? "https" : local.getScheme());
        http.setHost(local == null ? "assets.cdn.example" : local.getHost());
        // With a local server, scheme, host and port come from its URI, and the default host name
        // becomes the first path segment, so the path reads /<default host>/cdb/apps_5.cdb.
        if (local != null) {
            http.port(local.getPort());
            http.addPathSegment("assets.cdn.example");
        }
        http.addPathSegment("cdb");
        http.addPathSegment("apps_" + vStr + ".cdb");
        // The t value holds the timestamp passed to the constructor, so requests made with
        // different timestamps get different URLs.
        http.addQueryParameter("t", String.valueOf(this.timestampMillis));

        return UnitValue.instance;
    }
}
