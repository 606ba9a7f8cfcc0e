package app.core;

import android.content.Context;

/** Checks that the device's window extension can be used from this context. */
public final class ServiceChecker {
    public final Context context;

    public ServiceChecker(Context context) {
        this.context = context;
    }

    /** Whether the device provides the extension's interface. */
    public boolean isAvailable() {
        try {
            Class<?> provider = Class.forName("androidx.window.sidecar.SidecarProvider");
            return provider.getMethod("getSidecarImpl", Context.class).invoke(null, context) != null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return false;
        }
    }
}
