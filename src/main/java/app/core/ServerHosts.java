package app.core;

import java.net.URI;

/**
 * The one setting that points the app's backend and asset hosts at another server, for runs and
 * tests on this machine. The system property {@code launcher.servers} holds the root of that
 * server, e.g. {@code http://127.0.0.1:40123}: the backend is then reached at that root and each
 * asset host under {@code <root>/<host>/}. Without the property every URL keeps the host that the
 * code names.
 */
public final class ServerHosts {
    public static final String PROPERTY = "launcher.servers";

    private ServerHosts() {
    }

    /** The root of the server that the setting names, or null to keep the named hosts. */
    public static URI server() {
        String root = root();
        return root == null ? null : URI.create(root);
    }

    /** Moves an absolute asset URL, https://host/path, to root/host/path when the setting is present. */
    public static String url(String url) {
        String root = root();
        int hostStart = url.indexOf("://");
        return root == null || hostStart < 0 ? url : root + "/" + url.substring(hostStart + 3);
    }

    private static String root() {
        String root = System.getProperty(PROPERTY);
        if (root == null || root.isEmpty()) {
            return null;
        }
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }
}
