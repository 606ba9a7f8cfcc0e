package app.core;

import android.content.pm.PackageManager;

import core.SuspendBlock;

import kotlin.coroutines.CoroutineContext;

public final class PackageQuery {
    public final PackageManager packageManager;

    public PackageQuery(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public final Object queryPackage(String str, ResolvableSource resolvableSource) {
        CoroutineContext dispatcher = AppDispatchers.IO;
        // Returns whatever withContext returns. The caller's resolvableSource is passed through as
        // the last argument.
        return CoroutineLauncher.withContext(dispatcher,
                new SuspendBlock(this, str, null, 10), resolvableSource);
    }
}
