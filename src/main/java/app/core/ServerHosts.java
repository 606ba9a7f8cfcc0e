package app.core;

/**
 * The one setting that points the app's backend and asset hosts at another server, for runs and
 * tests on this machine. The system property {@code launcher.servers} holds the base of that
 * server, e.g. {@code http://127.0.0.1:40123}; each host the code names is then reached under
 * {@code <base>/<host>/}. Without the property every URL keeps the host that the code names.
 */
public final class ServerHosts {
    public static final String PROPERTY = "launcher.servers";

    private ServerHosts() {
    }

    /** The base of the server that stands in for {@code host}, or null to keep the named host. */
    public static java.net.URI baseFor(String host) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return null;
        }
        return java.net.URI.create((base.endsWith("/") ? base : base + "/") + host);
    }

    /** Rewrites an absolute http(s) URL onto the stand-in base when the setting is present. */
    public static String url(String url) {
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int hostEnd = url.indexOf('/', hostStart);
        String host = hostEnd < 0 ? url.substring(hostStart) : url.substring(hostStart, hostEnd);
        java.net.URI base = baseFor(host);
        if (base == null) {
            return url;
        }
        return base + (hostEnd < 0 ? "" : url.substring(hostEnd));
    }
}
