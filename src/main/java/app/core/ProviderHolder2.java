package app.core;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

/** A context's package manager, through Play services' wrapper (Wrappers under its callers' name). */
public final class ProviderHolder2 {
    private ProviderHolder2() {
    }

    public static PackageManagerWrapper getProvider(Context context) {
        return Wrappers.packageManager(context);
    }
}
