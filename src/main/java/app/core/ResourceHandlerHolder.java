/*
 * Mutable pair of a resource table and an Android Handler.
 */
package app.core;

import android.os.Handler;

public final class ResourceHandlerHolder {
    public ResourceTable resources;
    public Handler handler;
}
