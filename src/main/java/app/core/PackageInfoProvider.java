/*
 * Lazily creates one shared PackageInfoHelper and returns it to every caller; the check and the
 * creation run under a lock on INSTANCE, so concurrent first calls build it once.
 */
package app.core;

import android.content.Context;

public final class PackageInfoProvider {
    public PackageInfoHelper provider;

    public static final PackageInfoProvider INSTANCE = new PackageInfoProvider();

    public static PackageInfoHelper getProvider(Context context) {
        PackageInfoProvider instance = INSTANCE;
        PackageInfoHelper packageInfoHelper;
        synchronized (instance) {
            if (instance.provider == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Later calls get this helper whatever context they pass.
                instance.provider = new PackageInfoHelper(applicationContext, false);
            }
            packageInfoHelper = instance.provider;
        }
        return packageInfoHelper;
    }
}
