/*
 * Passes a binder, descriptor and transaction code unchanged to the base remote proxy.
 */
package app.core;

import android.os.IBinder;

public final class RemoteWallpaperProxy extends BaseRemoteProxy implements RemoteService {
    public RemoteWallpaperProxy(IBinder iBinder, String descriptor, int transactionCode) {
        super(iBinder, descriptor, transactionCode);
    }
}
