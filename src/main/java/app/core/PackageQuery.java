package app.core;

import android.content.pm.PackageManager;

public final class PackageQuery {
    public final PackageManager packageManager;

    public PackageQuery(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public final Object queryPackage(String str, ResolvableSource resolvableSource) {
        TaskDispatcher dispatcher = AppDispatchers.io;
        // Returns whatever withContext returns. The caller's resolvableSource is passed through as
        // the last argument.
        return CoroutineLauncher.withContext(CoroutineDefaults.defaultStart,
                new SuspendBlock(this, str, null, 10), resolvableSource);
    }
}
