package app.core;

import android.util.TypedValue;

/** Resource helpers: the value that a resource lookup reads into, one per thread. */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
