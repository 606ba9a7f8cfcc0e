package app.core;

/** The version of the window extension that the device provides, or null when it provides none. */
public final class VersionProvider {
    private VersionProvider() {
    }

    public static VersionInfo current() {
        try {
            Class<?> provider = Class.forName("androidx.window.sidecar.SidecarProvider");
            return VersionInfo.parse((String) provider.getMethod("getApiVersion").invoke(null));
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
